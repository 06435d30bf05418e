package app.classroom.list;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Classroom detail screen: the list adapter, header image, loading flag, app bar offset listener
 * and a confirm/cancel dialog.
 */
public interface ClassroomDetailView extends ActivityHost {
	void setAdapter(ClassroomListAdapter adapter);
	ImageView getImageView();
	void showRow(ListRowKind view_id, ButtonBuilder buttonBuilder);
	void setOffsetChangedListener(AppBarLayout.OnOffsetChangedListener offsetChangedListener);
	void setLoading(boolean isLoading);
	void showConfirmation(Function0<Unit> onConfirmClick, Function0<Unit> onCancelClick);
	void showAction(String title, View.OnClickListener clickListener, int size);

}
