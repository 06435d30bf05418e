package network.controller

import com.belriria.network.core.ApiClient
import com.belriria.network.entities.expression.Expression
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers

/**
 * Lets a weak-words request repeat when the app asks to retry after a connection error (the
 * repositories' retry on ApiClient.unitSubject, as ClientFlowMapper11 does it).
 */
object SuggestWeakWordsTransformer : SingleTransformer<List<Expression>, List<Expression>> {
    override fun apply(upstream: Single<List<Expression>>): SingleSource<List<Expression>> =
        upstream.retryWhen { ApiClient.unitSubject.toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io()) }
}
