/*
 * Handles a tap on a lesson row's favourite badge. It plays a short pulse on the badge, swaps the
 * heart icon, reports the new state to the adapter's onFavoriteClick callback and then writes that
 * state to the lesson. The holder, row view and lesson are fixed at construction, so each instance
 * serves the one row it was bound to. The toggle reads the lesson's current flag on every tap, so
 * repeated taps alternate.
 */
package app.assignment.list;

import android.view.View;
import android.widget.ImageView;

import app.resources.ids.ViewIds;
import app.ui.animation.AnimationEndCallbackListener;
import app.ui.animation.EmptyAnimationListener;

import com.belriria.classroom.R;
import com.belriria.network.entities.Lesson;

public final class FavoriteClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonViewHolder holder;
    public final View itemView;
    public final Lesson lesson;

    public FavoriteClickListener(LessonListAdapter.LessonViewHolder lessonViewHolder, View view, Lesson lesson2) {
        holder = lessonViewHolder;
        itemView = view;
        lesson = lesson2;
    }

    @Override
    public final void onClick(View view) {
        View imageView = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "itemView.favoriteBadgeIcon");
        // Shrinks the badge back to its normal size once the scale-up has finished.
        final class ScaleDownAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            ScaleDownAction() {
                super(0);
            }

            @Override
            public kotlin.Unit invoke() {
                View badge = (ImageView) FavoriteClickListener.this.itemView.findViewById(ViewIds.favoriteBadgeIcon);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badge, "itemView.favoriteBadgeIcon");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(badge, "view");
                // The view's animator keeps its listener between animations, so the callback
                // listener is replaced with an empty one here; otherwise this scale-down would run
                // the action again when it finishes.
                badge.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).setListener(new EmptyAnimationListener());
                return kotlin.Unit.INSTANCE;
            }
        }
        ScaleDownAction scaleDownAction = new ScaleDownAction();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "view");
        // The pulse has two 100 ms steps: up to 120% here, then back to 100% from ScaleDownAction
        // when this step ends, about 200 ms in all.
        imageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).setListener(new AnimationEndCallbackListener(scaleDownAction));
        Lesson lesson2 = lesson;
        // Only an explicit FALSE counts as not favourite. TRUE and null both take the else branch,
        // so a lesson with no flag yet is reported as un-favourited on its first tap.
        if (kotlin.jvm.internal.Intrinsics.areEqual(lesson2.isFavourite(), Boolean.FALSE)) {
            ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_heart_filled);
            }
            // The callback runs before setFavourite, so anything it reads from the lesson still
            // shows the old state.
            holder.adapter.onFavoriteClick.invoke(lesson, Boolean.TRUE);
            Boolean isFavourite = Boolean.TRUE;
            lesson2.setFavourite(isFavourite);
        } else {
            ImageView imageView3 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.ic_heart_outlined);
            }
            holder.adapter.onFavoriteClick.invoke(lesson, Boolean.FALSE);
            Boolean isFavourite2 = Boolean.FALSE;
            lesson2.setFavourite(isFavourite2);
        }
    }
}
