/*
 * Toggles a lesson's favourite flag when its badge is tapped. The badge icon in the row view grows
 * to 1.2x over 100 ms and, once that animation ends, shrinks back to 1x. The icon is switched to
 * filled or outlined, the adapter's favouriteAction gets the lesson and its new state, and then
 * the lesson's own flag is set to match. With a null lesson only the animation runs.
 */
package app.assignment.list;

import android.view.View;
import android.widget.ImageView;

import app.resources.ids.ViewIds;
import app.ui.animation.AnimationEndCallbackListener;
import app.ui.animation.EmptyAnimationListener;
import com.belriria.classroom.R;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouriteClickListener implements 
								    	View.OnClickListener {
	 
	
	public final AssignmentAdapter.AssignmentViewHolder holder;

     
     public final View itemView;

     
     public final Lesson lesson;
	

    
    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.favoriteBadgeIcon");
       
        // Scales the badge back to its normal size once the enlarge animation ends
        final class ResetScaleAction extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                ImageView imageView = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.favoriteBadgeIcon");
                Intrinsics.checkParameterIsNotNull(imageView, "view");
                // EmptyAnimationListener replaces the end listener that the view's animator still
                // holds, so finishing the shrink does not start another reset.
                imageView.animate().scaleX(1f).scaleY(1f).setDuration(100).setListener(new EmptyAnimationListener());
                return Unit.INSTANCE;
            }

			ResetScaleAction() {
                super(0);
            }
        }
       
		ResetScaleAction resetScale = new ResetScaleAction();
        Intrinsics.checkParameterIsNotNull(imageView, "view");
        // The reset is run from AnimationEndCallbackListener, so the shrink starts only after the
        // grow has finished.
        imageView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).setListener(new AnimationEndCallbackListener(resetScale));
        Lesson lesson = this.lesson;
        if (lesson != null) {
            Boolean isFavourite = lesson.isFavourite();
            // Only a stored false takes the first branch. A null flag goes to the else branch and
            // is treated like true, so the tap turns the favourite off.
            Boolean favourite = Boolean.valueOf(true);
            if (Intrinsics.areEqual((Object) isFavourite, (Object) false)) {
                ImageView imageView2 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.ic_heart_filled);
                }
                holder.adapter.favouriteAction.invoke(lesson, true);
            } else {
                favourite = Boolean.valueOf(false);
                ImageView imageView3 = (ImageView) itemView.findViewById(ViewIds.favoriteBadgeIcon);
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.ic_heart_outlined);
                }
                holder.adapter.favouriteAction.invoke(lesson, false);
            }
            // The flag is set after favouriteAction has run, so the callback still sees the old
            // value on the lesson it receives.
            lesson.setFavourite(favourite);
        }
    }

	public FavouriteClickListener(AssignmentAdapter.AssignmentViewHolder assignmentViewHolder, View view, Lesson lesson) {
        this.holder = assignmentViewHolder;
        this.itemView = view;
        this.lesson = lesson;
    }

}
