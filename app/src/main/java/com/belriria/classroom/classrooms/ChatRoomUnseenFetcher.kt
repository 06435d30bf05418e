package com.belriria.classroom.classrooms

import app.data.repository.ApiRepository
import app.network.api.ClassroomApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.chat.UnseenMessagesResponse
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

/**
 * Maps a loaded classroom to its unseen chat count and stores the response on the activity.
 */
class ChatRoomUnseenFetcher(private val apiKey: String, @JvmField val activity: ClassroomActivity) :
    Function<Classroom, SingleSource<UnseenMessagesResponse>> {
    override fun apply(t: Classroom): SingleSource<UnseenMessagesResponse> {
        val controller = activity.controller
        // A classroom without a chat room sends an empty room id.
        val chatRoomId = t.chatRoomId ?: ""

        // the chat API has its own Retrofit client
        val httpClient = controller.createHttpClient()
        // A new Moshi and Retrofit client is built on every call, using the HTTP client from the
        // repository.
        val moshi = Moshi.Builder()
            .add(ApiClient.NULL_TO_EMPTY_STRING_ADAPTER)
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        // Same host as ChatConstants.chatApiUrl in ClassroomActivity.initChatSdk; the two must be
        // changed together.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://chat-api.classroom.example")
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()

        return retrofit.create(ClassroomApi::class.java)
            .getUnseenMessages(chatRoomId, apiKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { activity.unseenMessages = it }
    }
}

/**
 * The main API client carrying the stored token (the unseen count is asked with the main key).
 */
private fun ApiRepository.createHttpClient() = getClientWithToken()
