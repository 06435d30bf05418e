/*
 * Copies a web view's load progress into the activity's cached loading bar and hides the bar once
 * progress reaches 100. The bar is looked up again on every callback, and each step is skipped
 * when that lookup returns null.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.resources.ids.ViewIds;

import com.belriria.classroom.webview.WebViewActivity;

public final class WebViewProgressClient extends WebChromeClient {
    public final WebViewActivity activity;

    @Override
    public void onProgressChanged(WebView view, int progress) {
        ProgressBar progressBar = (ProgressBar) activity.getCachedView(ViewIds.webLoading);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

        // Only the exact value 100 hides the bar; nothing here makes it visible again.
        if(progress == 100) {
            progressBar = (ProgressBar) activity.getCachedView(ViewIds.webLoading);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

        super.onProgressChanged(view, progress);
    }

    public WebViewProgressClient(final WebViewActivity activity) {
        super();

        this.activity = activity;
    }
}
