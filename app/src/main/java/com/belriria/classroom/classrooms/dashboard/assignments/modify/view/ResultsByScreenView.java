/*
 * Declares the contract between the assignment editor's screen and the code that drives it:
 * accessors for the layout containers and the scroll view, setters for the buttons, switches,
 * hint, snack bar and classroom drop-down, and a few state queries. Each abstract method is
 * provided by the implementing view. Each default method only forwards its arguments, unchanged,
 * to one abstract method, so either name has the same effect. Several defaults share one target,
 * so changing an abstract method changes every alias routed to it. Extending ActivityHost means an
 * implementation also meets that contract.
 */
package com.belriria.classroom.classrooms.dashboard.assignments.modify.view;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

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

    /**
     * Also returned by getOptionsContainer and getSlideView, so all three names give the same
     * container.
     */
    LinearLayout getGeneratedPhrasesContainer();

    LinearLayout getStudentListContainer();

    NestedScrollView getNestedScrollView();

    void applyHintConstraints();

    void hideSnackBar();

    /**
     * switchCallback is a Kotlin function type that takes the new Boolean state.
     * setAssignToAllCheckbox passes all four arguments through in the same order.
     */
    void setAssignToAllStudents(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback, boolean isStudentListVisible);

    void setConnectedTasksVisible(boolean visible);

    void setMainButtonLabel(String label);

    void setHintVisible(boolean visible);

    /**
     * Takes the same kind of callback as setAssignToAllStudents but has no student-list flag.
     * setVoluntaryCheckbox forwards here.
     */
    void setVoluntaryTaskSwitch(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback);

    void setMainButtonEnabled(boolean enabled);

    /**
     * Backs four queries below: isAssignOptionChecked, isOptionChecked, isUpdateClassChecked and
     * isForced all return this value.
     */
    boolean isVoluntaryTaskOn();

    void setDeleteClickListener(View.OnClickListener listener);

    void setDeleteButtonVisible(boolean visible);

    void setGeneratedListTitle(String title);

    void setDownloadGuideButtonBuilder(ButtonBuilder builder);

    void setDownloadGuideButtonVisible(boolean visible);

    void setMainButtonBuilder(ButtonBuilder builder);

    void setShowButtonClickListener(View.OnClickListener listener);

    /**
     * Target of six defaults below, including the one-argument setLoading. All of them reach the
     * same main-button loading state.
     */
    void setMainButtonLoading(boolean loading);

    void observeGeneratedListLayout(ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener);

    /**
     * The three-argument setLoading overload forwards here with its arguments in order, not to
     * setMainButtonLoading.
     */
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

    /**
     * Both callbacks receive a Date. setDeadlineField calls this with the same five arguments, so
     * the deadline alias opens this picker.
     */
    void showDatePicker(String title, String positiveButtonText, String negativeButtonText, Function1<? super Date, Unit> datePickedCallback, Function1<? super Date, Unit> timePickedCallback);

    void animateStudentListVisibility(boolean visible);

    void showSingleClassroomOptions();

    void hideSingleClassroomOptions();

    void notifyLoaded();

    void onRequestFinished();

    void resetState();

    // The host activity and context (the fragment's own).
    FragmentActivity getActivity();

    /**
     * getViewContext and hostActivity return getActivity, not this method.
     */
    Context getContext();

    // The names the presenter and its handlers use for the members above.
    default LinearLayout getBasicLessonsContainer() { return getConnectedTasksContainer(); }

    default LinearLayout getLessonsListContainer() { return getTasksInAssignmentContainer(); }

    default LinearLayout taskContainer() { return getTasksInAssignmentContainer(); }

    default LinearLayout getOptionsContainer() { return getGeneratedPhrasesContainer(); }

    default LinearLayout getSlideView() { return getGeneratedPhrasesContainer(); }

    default LinearLayout getStudentsContainer() { return getStudentListContainer(); }

    default NestedScrollView getScrollView() { return getNestedScrollView(); }

    default FragmentActivity getViewContext() { return getActivity(); }

    default FragmentActivity hostActivity() { return getActivity(); }

    /**
     * Forwards to applyHintConstraints and does nothing else.
     */
    default void showLessonsHeader() { applyHintConstraints(); }

    default void setLessonsVisible(boolean visible) { setConnectedTasksVisible(visible); }

    /**
     * Overloads the one-argument setLoading further down. Java picks the overload by parameter
     * list: this one calls setClassrooms, the other calls setMainButtonLoading. Passing a
     * classroom list therefore changes which member runs.
     */
    default void setLoading(boolean cannotBeChanged, List<? extends CheckboxItemData> classrooms, boolean isEnabled) { setClassrooms(cannotBeChanged, classrooms, isEnabled); }

    default void setRightButton(ButtonBuilder builder) { setMainButtonBuilder(builder); }

    /**
     * Routes the listener to the delete button's click listener.
     */
    default void setBackListener(View.OnClickListener listener) { setDeleteClickListener(listener); }

    default void setButtonsVisible(boolean visible) { setGeneratedListVisible(visible); }

    default void setSecondaryVisible(boolean visible) { setDeleteButtonVisible(visible); }

    default void setDownloadVisible(boolean visible) { setDownloadGuideButtonVisible(visible); }

    default void setDownloadButton(ButtonBuilder builder) { setDownloadGuideButtonBuilder(builder); }

    /**
     * Drives the suggest-topics loading indicator, which is a separate state from the main
     * button's loading.
     */
    default void setProgressVisible(boolean visible) { setSuggestTopicsLoading(visible); }

    default void setOptionsTitle(String title) { setGeneratedListTitle(title); }

    /**
     * Arguments pass through unchanged, so datePickedCallback and timePickedCallback keep their
     * roles in showDatePicker.
     */
    default void setDeadlineField(String title, String positiveButtonText, String negativeButtonText, Function1<? super Date, Unit> datePickedCallback, Function1<? super Date, Unit> timePickedCallback) { showDatePicker(title, positiveButtonText, negativeButtonText, datePickedCallback, timePickedCallback); }

    default void setAssignToAllCheckbox(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback, boolean isStudentListVisible) { setAssignToAllStudents(labelValue, isChecked, switchCallback, isStudentListVisible); }

    default void setVoluntaryCheckbox(String labelValue, boolean isChecked, Function1<? super Boolean, Unit> switchCallback) { setVoluntaryTaskSwitch(labelValue, isChecked, switchCallback); }

    default void setViewHeightListener(ViewTreeObserver.OnGlobalLayoutListener listener) { observeGeneratedListLayout(listener); }

    default void setExpandClickListener(View.OnClickListener listener) { setShowButtonClickListener(listener); }

    default void setToggleText(String text) { setShowButtonText(text); }

    default void setAssignButtonEnabled(boolean enabled) { setMainButtonEnabled(enabled); }

    /**
     * Same target as setAssignButtonEnabled, so either name enables or disables the main button.
     */
    default void setAssignEnabled(boolean enabled) { setMainButtonEnabled(enabled); }

    default void setLoading(boolean loading) { setMainButtonLoading(loading); }

    default void setAssignLoading(boolean loading) { setMainButtonLoading(loading); }

    default void showProgress(boolean loading) { setMainButtonLoading(loading); }

    default void showAssignProgress(boolean loading) { setMainButtonLoading(loading); }

    default void setModifyLoading(boolean loading) { setMainButtonLoading(loading); }

    default boolean isAssignOptionChecked() { return isVoluntaryTaskOn(); }

    default boolean isOptionChecked() { return isVoluntaryTaskOn(); }

    default boolean isUpdateClassChecked() { return isVoluntaryTaskOn(); }

    /**
     * Returns the voluntary-task state, the same as the three queries before it.
     */
    default boolean isForced() { return isVoluntaryTaskOn(); }

    default void setPopupVisible(boolean visible) { setHintVisible(visible); }

    default void setAssignButtonText(String label) { setMainButtonLabel(label); }

    default void refreshClassroomSelection() { updateSelectedClassroomNames(); }

    default void setDeleteLoading(boolean inProgress) { setDeleteInProgress(inProgress); }

    /**
     * The flag goes to animateStudentListVisibility as the student list's visibility.
     */
    default void setStudentsEnabled(boolean visible) { animateStudentListVisibility(visible); }

    default void showMessage(String message, String buttonText, int color) { showSnackBar(message, buttonText, color); }

    /**
     * Same as showMessage: both forward the message, button text and colour to showSnackBar.
     */
    default void showDialog(String message, String buttonText, int color) { showSnackBar(message, buttonText, color); }
}
