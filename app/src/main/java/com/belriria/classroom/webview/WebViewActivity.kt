/*
 * Shows a web page in a WebView, with a toolbar titled from the intent. The page URL and title
 * come from intent extras. One fixed document URL is wrapped in an iframe and loaded as inline
 * HTML; any other URL is loaded directly. The activity finishes at once when no URL was passed or
 * the layout has no WebView. A lazily built map also caches views looked up by id.
 */
package com.belriria.classroom.webview

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.base.localization.BaseLocalizedActivity
import app.webview.WebViewProgressClient
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.toolbar.CustomToolbar

class WebViewActivity : BaseLocalizedActivity() {

    private var webUrl: String? = null
    private var toolbarTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view)

        // With no extras both values stay null, and a null URL ends the activity further down.
        webUrl = intent.extras?.getString(WEB_URL_KEY)
        toolbarTitle = intent.extras?.getString(TOOLBAR_TITLE_KEY)

        findViewById<CustomToolbar>(R.id.toolbar)?.configureToolbar(
            title = toolbarTitle,
            backIcon = false,
            titleGravity = Gravity.START
        )

        // Starts the progress bar just above zero before WebViewProgressClient reports real
        // progress.
        findViewById<ProgressBar>(R.id.webLoading)?.progress = 1
        findViewById<WebView>(R.id.webView)?.webChromeClient = WebViewProgressClient(this)

        // Only an exact string match with EMBEDDED_DOCUMENT_URL gives iframe HTML; every other URL
        // gives null and is loaded with loadUrl.
        val builtUrl = when (webUrl) {
            EMBEDDED_DOCUMENT_URL -> {
                "<iframe src='${webUrl}' width='100%' height='100%' style='border: none;'></iframe>"
            }
            else -> null
        }

        findViewById<WebView>(R.id.webView)?.settings?.defaultTextEncodingName = "UTF-8"
        findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled = true
        findViewById<WebView>(R.id.webView)?.settings?.databaseEnabled = true
        findViewById<WebView>(R.id.webView)?.settings?.allowFileAccess = true
        findViewById<WebView>(R.id.webView)?.settings?.setAppCacheEnabled(true)

        // The inner finish runs when the WebView is not found, because also returns its non-null
        // receiver; the outer one runs when webUrl is null.
        webUrl?.also { url ->
            findViewById<WebView>(R.id.webView)?.also {
                if (builtUrl != null) {
                    it.loadData(builtUrl, "text/html", "UTF-8")
                } else {
                    it.loadUrl(url)
                }
            } ?: finish()
        } ?: finish()
    }


    /**
     * Created on the first getCachedView call; entries are never removed.
     */
    private var viewCache: HashMap<Int, View>? = null

    // Looks up views by id, caching each view found.
    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // A null lookup is not stored, so a missing id is searched again on each call.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

    companion object {
        /**
         * Extra keys that callers put in the launching intent.
         */
        const val WEB_URL_KEY = "webViewUrl"
        const val TOOLBAR_TITLE_KEY = "webViewToolbarTitle"

        private const val EMBEDDED_DOCUMENT_URL =
            "https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit"
    }
}
