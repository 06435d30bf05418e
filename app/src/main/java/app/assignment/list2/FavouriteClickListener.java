/*
 * Toggles a lesson's favourite flag when its heart icon is tapped. Each tap plays a pop animation:
 * the icon grows to 1.2 times its size over 100 ms, then ScaleDownAction shrinks it back over
 * another 100 ms. When the assignment has a lesson, the icon switches between the filled and
 * outlined hearts. The adapter's onFavoriteClick callback then receives the lesson and its new
 * state, and the lesson's flag is updated to match.
 */
package app.assignment.list2;

import android.view.View;
import android.widget.ImageView;

import app.ui.animation.AnimationEndCallbackListener;
import app.ui.animation.EmptyAnimationListener;

import com.belriria.classroom.R;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouriteClickListener implements View.OnClickListener {
   public final Assignment assignment;
   public final ImageView heartIcon;
   public final AssignmentListAdapter owner;


   @Override
   public final void onClick(View view) {
      // Runs after the grow animation and scales the heart back to its normal size.
      final class ScaleDownAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
         @Override
         public Object invoke() {
            View icon = heartIcon;
            Intrinsics.checkNotNullParameter(icon, "view");
            // Replacing the listener matters because a view's animator is reused. If the end
            // callback stayed attached, it would start this scale-down again each time it
            // finishes.
            icon.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).setListener(new EmptyAnimationListener());
            return Unit.INSTANCE;
         }

         ScaleDownAction() {
            super(0);
         }
      }
      ScaleDownAction scaleDown = new ScaleDownAction();
      View heartView = heartIcon;
      Intrinsics.checkNotNullParameter(heartView, "view");
      heartView.animate().scaleX(1.2F).scaleY(1.2F).setDuration(100L).setListener(new AnimationEndCallbackListener(scaleDown));
      // Without a lesson, the pop animation still plays but nothing else changes.
      Lesson lesson = this.assignment.getLesson();
      if (lesson != null) {
         // Only a value equal to false takes the favouriting branch; any other value is treated as
         // favourite and cleared.
         if (Intrinsics.areEqual(lesson.isFavourite(), false)) {
            ImageView it = this.heartIcon;
            if (it != null) {
               it.setImageResource(R.drawable.ic_heart_filled);
            }

            // The callback runs before setFavourite, so it still sees the lesson's old flag.
            this.owner.onFavoriteClick.invoke(lesson, true);
            lesson.setFavourite(true);
         } else {
            ImageView icon = this.heartIcon;
            if (icon != null) {
               icon.setImageResource(R.drawable.ic_heart_outlined);
            }

            this.owner.onFavoriteClick.invoke(lesson, false);
            lesson.setFavourite(false);
         }

      }
   }

   public FavouriteClickListener(AssignmentListAdapter owner, ImageView heartIcon, Assignment assignment) {
      this.owner = owner;
      this.heartIcon = heartIcon;
      this.assignment = assignment;
   }
}
