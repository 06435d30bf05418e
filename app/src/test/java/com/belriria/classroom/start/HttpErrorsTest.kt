package com.belriria.classroom.start

import com.belriria.classroom.support.AppTest
import com.belriria.network.entities.Token
import network.client.ApiRequestHandler
import network.client.ConnectionErrorListener
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HTTP client every repository uses tells its listener what went wrong, by status code. */
@RunWith(RobolectricTestRunner::class)
class HttpErrorsTest : AppTest() {
    private val calls = mutableListOf<String>()
    private val listener = object : ConnectionErrorListener {
        override fun onTimeout() { calls += "timeout" }
        override fun onServerError(body: String) { calls += "server error: $body" }
        override fun onMalformedResponse() { calls += "malformed" }
        override fun onServerUnreachable(body: String) { calls += "unreachable: $body" }
        override fun onSessionExpired(body: String) { calls += "session expired: $body" }
        override fun onGenericError() { calls += "generic" }
    }

    @Test
    fun statusCodesReachTheirCallbacks() {
        val server = MockWebServer()
        for (code in intArrayOf(401, 404, 504, 500, 200)) {
            server.enqueue(MockResponse().setResponseCode(code).setBody("body $code"))
        }
        server.start()
        val client = ApiRequestHandler(listener, Token("key", null), server.url("/").toString(), "en").authClient.value
        repeat(5) { client.newCall(Request.Builder().url(server.url("/api/users/me")).build()).execute().close() }
        server.shutdown()
        assertEquals(listOf("session expired: body 401", "unreachable: body 404", "timeout", "server error: body 500"), calls)
    }
}
