/*
 * Opens the first merge dialog, where the user picks the classrooms to merge. A click logs an
 * analytics event and subscribes once to checkbox toggle events. It then preselects the
 * presenter's current classroom in the pending id and language lists and builds a dialog whose
 * body is a height-capped list of the host activity's classrooms. The dialog is stored in the
 * presenter's downloadDialog field, which the Cancel handler dismisses. Its Merge button hands off
 * to MergeValidationClick, which reads the pending language list.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import analytics.events.TrackingEvent;
import classroom.merge.MergingClassroomsAdapter;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent;
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText;
import com.belriria.network.entities.Classroom;
import util.StringFormatter;
import network.client.AppConfig;
import app.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

public final class MergeClassroomsClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public MergeClassroomsClick(final ClassroomSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {

        // The event is logged first, before any dialog work, with its label and subtitle as
        // category and action.
        final TrackingEvent event = TrackingEvent.MERGE_CLASSROOM;
        Bundle bundle = new Bundle();
        bundle.putString("category", event.label);
        bundle.putString("action", event.subtitle);
        // An analytics failure is printed and ignored, so the dialog still opens.
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            firebaseAnalytics.logEvent(event.name(), bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // In mock mode the event and its bundle are also passed to the log helper.
        if (AppConfig.mockEnabled) {
            StringFormatter.logEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        final ClassroomSettingsPresenter presenter = this.presenter;
        // This subscription is registered with the presenter's disposable manager, so its lifetime
        // follows the presenter and not the dialog.
        // It is subscribed at the first opening only (no adapter yet), so reopening after Cancel
        // does not count each toggle twice.
        if (presenter.navigator == null && presenter.view.getHostActivity() instanceof ClassroomSettingsParentActivity
                && ((ClassroomSettingsParentActivity) presenter.view.getHostActivity()).classrooms != null)
        presenter.disposableManager.addDisposable(EventBus.listen(CheckBoxWithTextToggleEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CheckboxSelectionListener<>(presenter), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
        // The constructor gets only null, zero, false or -1 values; the fields assigned below
        // define the dialog.
        final DialogConfig.Builder builder = new DialogConfig.Builder(null,0,
                null,null,0,
                null,null,null,
                0,null,
                false,0,null,
                null,null,
                0,false,false,null,
                null,null,
                false,false,
                0,null,0,
                null,null,0.0,0,false,
                null,-1);
        builder.outerCornerRadius = this.presenter.view.getActivity().getResources().getDimension(R.dimen._1sdp);
        builder.innerCornerRadius = this.presenter.view.getActivity().getResources().getDimension(R.dimen._12sdp);
        builder.title = StringFormatter.getString(this.presenter.view, R.string.merge_classrooms);
        builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
        builder.message = StringFormatter.getString(this.presenter.view, R.string.merge_classrooms_hint);
        builder.messageTextAppearance = R.style.RobotoRegular13MiddleGray;
        builder.useCloseIcon = false;
        builder.viewListTitle = StringFormatter.getString(this.presenter.view,R.string.merge_these_classrooms);
        androidx.appcompat.app.AppCompatActivity activityRef = presenter.view.getHostActivity();
        // Only a ClassroomSettingsParentActivity host supplies the classroom list; any other host
        // yields null here.
        ClassroomSettingsParentActivity activity = activityRef instanceof ClassroomSettingsParentActivity ? (ClassroomSettingsParentActivity) activityRef : null;
        List<Classroom> classrooms;
        List customViews;
        // Without that activity, or with a null list, the dialog gets no list view and the
        // preselection below is skipped.
        if (activity != null && (classrooms = activity.classrooms) != null) {
            for (Classroom classroom:classrooms) {
                CheckboxWithText checkbox = new CheckboxWithText(presenter.view.getActivity(),null,2);
                Classroom currentClassroom = presenter.classroom;
                if(currentClassroom!=null) {
                    String classroomId = currentClassroom.getId();
                    // Only the classroom whose id matches the presenter's current classroom is
                    // preselected. Its id goes into pendingTasks and its learned language into
                    // pendingInvites, so validation counts it even before any toggle. A null
                    // current classroom or id leaves both lists unchanged.
                    // So does reopening while it is still there from an earlier opening.
                    if(classroomId!=null && classroomId.equals(classroom.getId()) && !presenter.pendingTasks.contains(classroomId)){
                        classroom.setSelected(true);
                        presenter.pendingTasks.add(classroomId);
                        String language = classroom.getLearnedLanguage();
                        if(language!=null){
                            presenter.pendingInvites.add(language);
                        }
                    }
                }
                // This runs after the preselection step, so the current classroom's object already
                // carries its selected flag.
                CheckboxWithText.bind(checkbox, classroom, false, null, null, null, 30);
            }
            // The wrapper matches the dialog's width and wraps its height, so the list's own
            // height cap decides how tall it gets.
            ConstraintLayout layout = new ConstraintLayout(presenter.view.getActivity());
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            RecyclerView recyclerView = new RecyclerView(presenter.view.getActivity(),null);
            recyclerView.setBackground(androidx.core.content.ContextCompat.getDrawable(presenter.view.getActivity(),R.drawable.input_with_error_unfocused_background));
            recyclerView.setLayoutManager(new LinearLayoutManager(presenter.view.getActivity()));
            // The adapter shows the same classroom objects whose selected flags were just set.
            // Assigning it to presenter.navigator here ends the first-opening state that the
            // subscription check looks for.
            recyclerView.setAdapter(presenter.navigator = new MergingClassroomsAdapter(classrooms));
            recyclerView.setPadding(kotlin.math.MathKt.roundToInt(presenter.view.getActivity().getResources().getDimension(R.dimen._11sdp)),
                    kotlin.math.MathKt.roundToInt(presenter.view.getActivity().getResources().getDimension(R.dimen._2sdp)), kotlin.math.MathKt.roundToInt(presenter.view.getActivity().getResources().getDimension(R.dimen._11sdp)), kotlin.math.MathKt.roundToInt(presenter.view.getActivity().getResources().getDimension(R.dimen._2sdp)));
            // ConstraintSet addresses children by id, so the list needs one, and its hash code
            // serves as that id.
            recyclerView.setId(recyclerView.hashCode());
            layout.addView(recyclerView);
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(layout);
            // In ConstraintSet, the constants 3, 6 and 7 are TOP, START and END, and 0 is
            // PARENT_ID, so the list is pinned to the parent's top and both sides.
            constraintSet.connect(recyclerView.getId(), 3, 0, 3);
            constraintSet.connect(recyclerView.getId(), 6, 0, 6);
            constraintSet.connect(recyclerView.getId(), 7, 0, 7);
            // Width 0 means match constraints, so the list stretches between its start and end
            // anchors.
            constraintSet.constrainWidth(recyclerView.getId(), 0);
            int recyclerViewId = recyclerView.getId();
            // Converts 150 dp to pixels for the current density, and the cast truncates: at
            // density 2.0 the cap is 300 px, and at 2.625 it is 393 px.
            int maxHeight = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 150, presenter.view.getActivity().getResources().getDisplayMetrics());
            constraintSet.constrainMaxHeight(recyclerViewId, maxHeight);
            constraintSet.applyTo(layout);
            // applyTo has already written the constraints into the list's layout params, so no
            // stored set is kept on the layout.
            layout.setConstraintSet(null);
            layout.requestLayout();
            customViews = kotlin.collections.CollectionsKt.listOf(layout);
        } else {
            customViews = kotlin.collections.CollectionsKt.emptyList();
        }
        builder.anyCustomViewList = customViews;
        // The bottom margin under the custom views is 12sdp rounded to whole pixels.
        builder.anyCustomViewBottomMargin = kotlin.math.MathKt.roundToInt(presenter.view.getActivity().getResources().getDimension(R.dimen._12sdp));
        builder.usePositiveNegativeButtons = true;
        String string = this.presenter.view.getActivity().getResources().getString(R.string.cancel);
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the upper-casing free of locale rules, such as the Turkish dotted and
        // dotless i.
        String upperCase = string.toUpperCase(locale);
        builder.negativeButtonText = upperCase;

        builder.negativeButtonTextAppearance = R.style.RobotoMedium14Blue;
        // This reads presenter.downloadDialog at click time, when it holds the dialog created
        // below.
        builder.negativeButtonAction = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                BaseDialog baseDialog = MergeClassroomsClick.this.presenter.downloadDialog;
                if (baseDialog != null) {
                    baseDialog.dialog.dismiss();
                }
            }
        };
        String string2 = this.presenter.view.getActivity().getResources().getString(R.string.merge);
        Locale locale2 = Locale.ROOT;
        String upperCase2 = string2.toUpperCase(locale2);
        builder.positiveButtonText = upperCase2;

        builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
        // The Merge button starts disabled, and nothing in this method enables it.
        builder.positiveButtonEnabled = false;
        final ClassroomSettingsPresenter currentPresenter = this.presenter;
        builder.positiveButtonAction = new MergeValidationClick(currentPresenter);
        DialogConfig config = builder.build();
        // Replaces the presenter's dialog reference; the Cancel handler and MergeValidationClick
        // dismiss whatever this field holds when they run.
        presenter.downloadDialog = new BaseDialog(this.presenter.view.getActivity(), config, false, 4);
        ClassroomSettingsPresenter settingsPresenter = this.presenter;
        BaseDialog dialog = settingsPresenter.downloadDialog;
        if(dialog!=null){
            int margin = kotlin.math.MathKt.roundToInt(settingsPresenter.view.getActivity().getResources().getDimension(R.dimen._10sdp));
            View dialogView = dialog.dialogView;
            TextView container = dialogView.findViewById(ViewIds.viewContainerTitle);
            ConstraintLayout.LayoutParams params = null;
            if(container!=null){
                // The title view is adjusted only when it exists and sits in a ConstraintLayout;
                // otherwise params stays null and nothing changes.
                ViewGroup.LayoutParams pm = container.getLayoutParams();
                params = pm instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)pm : null;
            }
            if(params!=null){
                // Width 0 in ConstraintLayout params means match constraints, and the top margin
                // is 10sdp rounded to whole pixels.
                params.width = 0;
            }
            if(params != null) {
                params.setMargins(0, margin, 0, 0);
            }
            View dialogLayout = dialog.dialogView;
            TextView dialogTitle = dialogLayout.findViewById(ViewIds.viewContainerTitle);
            if(dialogTitle!=null && params!=null){
                // Setting the params back makes the title request a new layout with the changed
                // width and margin.
                dialogTitle.setLayoutParams(params);
            }
        }
        BaseDialog baseDialog = this.presenter.downloadDialog;
        if (baseDialog != null) {
            // The dialog is shown only after all the layout changes above, so its first drawn
            // frame already has them.
            baseDialog.dialog.show();
        }
    }

}
