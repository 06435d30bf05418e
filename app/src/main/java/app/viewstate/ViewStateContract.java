/*
 * Contract for a view-state presenter: render receives each state, while bind and unbind, save and
 * restore, and the lifecycle callbacks drive the presenter.
 */
package app.viewstate;

import android.os.Bundle;

public interface ViewStateContract<T> {
    void render(T data);

    void initialize();

    void bind();

    void onResume();

    void onStop();

    void onDestroy();

    void unbind();

    void saveState(Bundle outState);

    void restoreState(Bundle restoredState);
}
