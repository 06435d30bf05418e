/*
 * Contract for the classroom detail screen's view. Through it the list adapter is set, an empty
 * state with a button is shown or hidden, and app bar offsets are observed. It also loads a
 * profile image with a click handler and a default icon resource, and registers callbacks for when
 * the header image hides and reappears. Each default method only forwards to an abstract member,
 * so an implementation supplies just the abstract ones.
 */
package app.classroom.list;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ClassroomDetailView extends ActivityHost {
	// The host activity as the hosting fragment returns it (Fragment.getActivity).
	androidx.fragment.app.FragmentActivity getActivity();
	void setAdapter(ClassroomListAdapter adapter);
	ImageView getBackgroundImage();
	void showEmptyState(ListRowKind view_id, ButtonBuilder buttonBuilder);
	void setEmptyStateVisible(boolean isEmpty);
	void addAppBarListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener);
	void setProfileImage(String imageUrl, View.OnClickListener clickListener, int defaultIconRes);
	void setImageFadeCallbacks(Function0<Unit> imageHidedCallback, Function0<Unit> imageRevealedCallback);

	// The same members under the names the presenter calls them by.
	default void setButton(ListRowKind view_id, ButtonBuilder buttonBuilder) {
		showEmptyState(view_id, buttonBuilder);
	}

	default void setEmptyState(boolean isEmpty) {
		setEmptyStateVisible(isEmpty);
	}

	default void setAppBarOffsetListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener) {
		addAppBarListener(offsetChangedListener);
	}

	default void setListeners(Function0<Unit> imageHidedCallback, Function0<Unit> imageRevealedCallback) {
		setImageFadeCallbacks(imageHidedCallback, imageRevealedCallback);
	}

	/**
	 * The header image and the background image are the same ImageView.
	 */
	default ImageView getHeaderImage() {
		return getBackgroundImage();
	}

}
