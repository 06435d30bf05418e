package app.profile.interest;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.network.entities.Usage;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;

import java.util.List;

/**
 * View side of the student profile screen. The fragment's implementation ignores calls whose
 * target view is absent from the layout.
 */
public interface StudentProfileView extends ActivityHost {

    void setAssignButtonStyle(@NonNull final ButtonStyle style);

    ConstraintLayout getInterestListRoot();

    void setVocabularyInfoClickListener(@NonNull final View.OnClickListener clickListener);

    void setVocabularyLoading(boolean isLoading);

    void setTopicOfInterestLayoutParams(@NonNull final LinearLayout.LayoutParams params);

    void setTimeSpentLayoutParams(@NonNull final LinearLayout.LayoutParams params);

    void setVocabularyLayoutParams(@NonNull final LinearLayout.LayoutParams params);

    void setTopicOfInterestVisible(boolean shouldVisible);

    SwipeRefreshLayout getSwipeRefreshLayout();

    void setTopicOfInterestInfoClickListener(@NonNull final View.OnClickListener clickListener);

    void setAssignButtonBuilder(@NonNull final ButtonBuilder buttonBuilder);

    void setTopicOfInterestTitle(@Nullable final String title);

    /**
     * Counts travel with the two button actions, strong first and weak second; setVocabularyStats
     * passes the counts alone.
     */
    void setVocabularyStatsClickListeners(int strongWordsCount,
                                         int weakWordsCount,
                                         @NonNull final View.OnClickListener actionForStrongWordsButton,
                                         @NonNull final View.OnClickListener actionForWeakWordsButton);

    void setVocabularyStats(int strongWordsCount,
                            int weakWordsCount);

    void setUsageList(@NonNull final List<Usage> usageList);

    LinearLayout getSkillStatContainer();

    void setFlowVisible(boolean isVisible);

    /**
     * columns becomes the grid span count and must be at least 1. Pass the same value the adapter
     * was built with.
     */
    void setInterestAdapter(@NonNull final InterestAdapter adapter, final int columns);

    Flow getFlow();
}
