package app.classroom.list;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Classroom list screen: the list adapter, empty state, profile image, header image with its app
 * bar offset listener and fade callbacks.
 */
public interface ClassroomDetailView extends ActivityHost {
	void setAdapter(ClassroomListAdapter adapter);
	ImageView getBackgroundImage();
	void showEmptyState(ListRowKind view_id, ButtonBuilder buttonBuilder);
	void setEmptyStateVisible(boolean isEmpty);
	void addAppBarListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener);
	void setProfileImage(String imageUrl, View.OnClickListener clickListener, int defaultIconRes);
	void setImageFadeCallbacks(Function0<Unit> imageHidedCallback, Function0<Unit> imageRevealedCallback);

}
