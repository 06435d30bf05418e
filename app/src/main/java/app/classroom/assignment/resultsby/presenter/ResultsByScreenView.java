package app.classroom.assignment.resultsby.presenter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.belriria.network.entities.CheckboxItemData;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View of the assignment editor (ModifyAssignmentFragment), as ModifyAssignmentPresenterImpl and
 * its handlers drive it.
 */
public interface ResultsByScreenView extends ActivityHost {

    LinearLayout getTasksInAssignmentContainer();

    LinearLayout getConnectedTasksContainer();

    LinearLayout getGeneratedPhrasesContainer();

    LinearLayout getStudentListContainer();

    NestedScrollView getNestedScrollView();

    void applyHintConstraints();

    void hideSnackBar();

    void setAssignToAllStudents(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback, boolean isStudentListVisible);

    void setConnectedTasksVisible(boolean visible);

    void setMainButtonLabel(String label);

    void setHintVisible(boolean visible);

    void setVoluntaryTaskSwitch(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback);

    void setMainButtonEnabled(boolean enabled);

    boolean isVoluntaryTaskOn();

    void setDeleteClickListener(View.OnClickListener listener);

    void setDeleteButtonVisible(boolean visible);

    void setGeneratedListTitle(String title);

    void setDownloadGuideButtonBuilder(ButtonBuilder builder);

    void setDownloadGuideButtonVisible(boolean visible);

    void setMainButtonBuilder(ButtonBuilder builder);

    void setShowButtonClickListener(View.OnClickListener listener);

    void setMainButtonLoading(boolean loading);

    void observeGeneratedListLayout(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener);

    void setClassrooms(boolean cannotBeChanged, List<? extends CheckboxItemData> classroomListCheckBox, boolean isEnabled);

    void setSuggestTopicsLoading(boolean loading);

    void expandClassroomDropDown();

    void collapseClassroomDropDown();

    void setGeneratedListVisible(boolean visible);

    void showHint(String text, View.OnClickListener actionForGotItButton, int marginBottom);

    void updateSelectedClassroomNames();

    void showSnackBar(String message, String buttonText, int color);

    void setShowButtonText(String buttonText);

    void setDeleteInProgress(boolean inProgress);

    void showDatePicker(String title, String positiveButtonText, String negativeButtonText, Function1<? super Date, Unit> datePickedCallback, Function1<? super Date, Unit> timePickedCallback);

    void animateStudentListVisibility(boolean visible);

    void showSingleClassroomOptions();

    void hideSingleClassroomOptions();

    void notifyLoaded();

    void onRequestFinished();

    void resetState();
}
