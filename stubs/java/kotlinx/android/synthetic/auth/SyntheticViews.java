// Part of the stand-in for kotlinx.android.synthetic (layouts of the auth screens): the lookups the
// extension properties make. Written in Java so that, as with the real accessors, Kotlin sees the
// result as a platform type: null while the view is absent, usable with or without "?.".
package kotlinx.android.synthetic.auth;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    /** The view with this id in the fragment's view, or null before/after the fragment has one. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root != null ? (T) root.findViewById(id) : null;
    }

    /** The view with this id in the given view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
