/*
 * Toggles a lesson's favourite state when its heart badge is tapped. The badge first grows to 1.2
 * times its size over 100 ms. The nested ScaleBack action runs when that animation ends and
 * shrinks the badge back to 1.0 over another 100 ms. The icon, the adapter's favourite callback
 * and the lesson's own flag are then all switched to the new state.
 */
package app.pelmetro.view;

import android.view.View;
import android.widget.ImageView;

import com.belriria.classroom.R;
import com.belriria.network.entities.Lesson;

import app.resources.ids.ViewIds;
import app.ui.animation.AnimationEndCallbackListener;
import app.ui.animation.EmptyAnimationListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteClickListener implements View.OnClickListener {
    public final LessonListAdapter.LessonViewHolder holder;
    public final View itemView;
    public final Lesson lesson;

    public FavoriteClickListener(final LessonListAdapter.LessonViewHolder holder, final View itemView, final Lesson lesson) {
        this.holder = holder;
        this.itemView = itemView;
        this.lesson = lesson;
    }

    @Override
    public final void onClick(final View view) {
        final ImageView imageView = (ImageView) this.itemView.findViewById(ViewIds.favoriteBadgeIcon);

        // scales the badge back to its normal size once the enlarging animation has ended
        final class ScaleBack extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ScaleBack() {
                super(0);
            }

            @Override
            public Object invoke() {
                final ImageView badgeIcon = (ImageView) FavoriteClickListener.this.itemView.findViewById(ViewIds.favoriteBadgeIcon);
                // The new listener replaces the end callback on the view's animator, which later
                // animations reuse, so the end of this shrink does not start ScaleBack again.
                badgeIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).setListener(new EmptyAnimationListener());
                return Unit.INSTANCE;
            }
        }
        final ScaleBack scaleBack = new ScaleBack();
        imageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100L).setListener(new AnimationEndCallbackListener(scaleBack));
        Boolean favourite;
        // A null flag fails this test and takes the else branch, so an unknown state is treated as
        // favourite and a tap removes it.
        if (Intrinsics.areEqual(this.lesson.isFavourite(), false)) {
            final ImageView imageView2 = (ImageView) this.itemView.findViewById(ViewIds.favoriteBadgeIcon);
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_heart_filled);
            }
            this.holder.adapter.onFavoriteClick.invoke(this.lesson, true);
            favourite = true;
        } else {
            final ImageView imageView3 = (ImageView) this.itemView.findViewById(ViewIds.favoriteBadgeIcon);
            if (imageView3 != null) {
                imageView3.setImageResource(R.drawable.ic_heart_outlined);
            }
            this.holder.adapter.onFavoriteClick.invoke(this.lesson, false);
            favourite = false;
        }
        // Storing the flipped value on the lesson lets the next tap, and a later rebind of the
        // row, see the new state.
        this.lesson.setFavourite(favourite);
    }
}
