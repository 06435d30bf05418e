/*
 * A frame layout that inflates a download progress layout into itself and offers two updates:
 * setting the message text, or hiding the progress bar and then setting the message. Child views
 * are looked up through a lazily built id-to-view cache.
 */
package app.view.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;

import java.util.HashMap;

public final class ProgressBarView extends FrameLayout {
    public HashMap viewCache;

    public ProgressBarView(Context context) {
        this(context, null, 0);
    }

    public ProgressBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.download_progress_bar, this);
    }

    /**
     * Builds the map on first use and stores each lookup result, so later calls for the same id
     * skip findViewById; a null result is stored too and is looked up again next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    public final void setMessage(String str) {
        TextView textView = (TextView) findCachedView(ViewIds.downloadMessage);
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void showMessageHidingProgress(String str) {
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.downloadLoading);
        if (progressBar != null) {
            // 8 is View.GONE, so the bar gives up its space; nothing in this class shows it again.
            progressBar.setVisibility(8);
        }
        TextView textView = (TextView) findCachedView(ViewIds.downloadMessage);
        if (textView != null) {
            textView.setText(str);
        }
    }
}
