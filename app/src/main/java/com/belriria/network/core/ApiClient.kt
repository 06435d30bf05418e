/*
 * Builds Retrofit clients with a Moshi converter and RxJava2 call adapters on a given OkHttp
 * client. The base URL defaults to the value AppConfig.backendUrl returns. Each call builds a new
 * Moshi and Retrofit instance. unitSubject is a shared PublishSubject, which delivers each Unit
 * only to observers subscribed at that moment.
 */
package com.belriria.network.core

import network.client.AppConfig
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.subjects.PublishSubject
import java.util.Date
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object ApiClient {

    @JvmField
    val unitSubject = PublishSubject.create<Unit>()

    // getClient as Java callers write it: the object itself, the client, the base url (null for the
    // default) and the mask of defaulted arguments.
    @JvmStatic
    fun getClient(apiClient: ApiClient, httpClient: OkHttpClient, baseUrl: String?, mask: Int): Retrofit =
        getClient(httpClient, baseUrl ?: AppConfig.backendUrl("https://api.service.example", false))

    /**
     * JvmOverloads adds a Java overload that omits baseUrl and uses the default.
     */
    @JvmStatic
    @JvmOverloads
    fun getClient(httpClient: OkHttpClient, baseUrl: String = AppConfig.backendUrl("https://api.service.example", false)): Retrofit {
        // Moshi tries adapters in the order added, so the null-to-empty String adapter comes
        // before the reflective Kotlin factory for String values.
        val moshi = Moshi.Builder().apply {
            add(NULL_TO_EMPTY_STRING_ADAPTER)
            add(KotlinJsonAdapterFactory())
            // nullSafe lets a JSON null date decode to null rather than fail.
            add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        }.build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    object NULL_TO_EMPTY_STRING_ADAPTER {
        @FromJson
        fun fromJson(reader: JsonReader): String {
            // A JSON null is consumed and turned into an empty string, for example "name": null
            // becomes "", so String fields never receive null.
            return if (reader.peek() != JsonReader.Token.NULL) {
                reader.nextString()
            } else {
                reader.nextNull<Unit>()
                ""
            }
        }
    }
}
