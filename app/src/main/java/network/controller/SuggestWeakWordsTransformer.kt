package network.controller

import app.data.repository.ClientFlowMapper11
import com.belriria.network.entities.expression.Expression
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Lets a weak-words request repeat when the app asks to retry after a connection error (the
 * repositories' retry on ApiClient.unitSubject).
 */
object SuggestWeakWordsTransformer : SingleTransformer<List<Expression>, List<Expression>> {
    override fun apply(upstream: Single<List<Expression>>): SingleSource<List<Expression>> =
        upstream.retryWhen(ClientFlowMapper11.INSTANCE)
}
