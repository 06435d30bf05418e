/*
 * Checks the classrooms chosen in the first merge dialog and opens the next step. It groups the
 * presenter's pending languages by value. With exactly one distinct language, it closes the
 * selection dialog and opens a naming dialog whose input uses ClassroomNameValidator and whose
 * Finish merging button runs ConfirmMergeClick. Otherwise it shows a separate dialog saying the
 * classrooms cannot be merged.
 */
package app.classroom.settings;

import android.view.View;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.input.InputWithError;
import util.StringFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public final class MergeValidationClick implements View.OnClickListener {

    public final ClassroomSettingsPresenter presenter;

    public MergeValidationClick(final ClassroomSettingsPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {

        // Group the selected classrooms' learned languages; merging needs exactly one language
        Iterable languages = this.presenter.pendingInvites;
        // Builds an insertion-ordered map from each language to a list of its occurrences, and
        // only the number of keys is used. For example, [en, en] gives one key and the naming
        // dialog opens. [en, fr] gives two keys and an empty list gives none, and both show the
        // cannot-merge dialog.
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : languages) {
            String key = (String) item;
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(item);
        }
        if (groups.entrySet().size() == 1) {
            // The selection dialog is dismissed while the field still points to it, because the
            // assignment below overwrites that reference.
            BaseDialog baseDialog = this.presenter.downloadDialog;
            if (baseDialog != null) {
                baseDialog.dialog.dismiss();
            }
            final DialogConfig.Builder builder = new DialogConfig.Builder(null, 0,
                    null, null, 0,
                    null, null, null,
                    0, null,
                    false, 0, null,
                    null, null,
                    0, false, false, null,
                    null, null,
                    false, false,
                    0, null, 0,
                    null, null, 0.0, 0, false,
                    null, -1);
            builder.title = StringFormatter.getString(this.presenter.view, R.string.name_merged_classroom);
            builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
            builder.message = StringFormatter.getString(this.presenter.view, R.string.name_merged_classroom_hint);
            builder.outerCornerRadius = this.presenter.view.getActivity().getResources().getDimension(R.dimen._1sdp);
            builder.innerCornerRadius = this.presenter.view.getActivity().getResources().getDimension(R.dimen._12sdp);
            builder.messageTextAppearance = R.style.RobotoRegular14MiddleGray;
            builder.useCloseIcon = false;
            final ClassroomSettingsPresenter inputPresenter = this.presenter;
            // The name input is the naming dialog's only custom view, and its text watcher is a
            // ClassroomNameValidator tied to the presenter and this input.
            InputWithError input = new InputWithError(inputPresenter.view.getActivity(), null);
            input.configure(StringFormatter.getString(inputPresenter.view, R.string.name_of_your_classroom), null, null, null);
            input.setTextWatcherCallback(new ClassroomNameValidator(inputPresenter, input));
            builder.anyCustomViewList = kotlin.collections.CollectionsKt.listOf(input);
            builder.usePositiveNegativeButtons = true;
            // Vertical orientation stacks the two buttons.
            builder.positiveNegativeButtonsOrientation = DialogConfig.Orientation.VERTICAL;
            String string = this.presenter.view.getActivity().getResources().getString(R.string.keep_separate_classrooms);
            Locale locale = Locale.ROOT;
            String upperCase = string.toUpperCase(locale);
            // The positive button here is Keep separate classrooms and only dismisses; the merge
            // itself sits on the negative button.
            builder.positiveButtonText = upperCase;

            builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
            builder.positiveButtonAction = new View.OnClickListener() {
                @Override
                public final void onClick(final View view3) {
                    BaseDialog baseDialog = MergeValidationClick.this.presenter.downloadDialog;
                    if (baseDialog != null) {
                        baseDialog.dialog.dismiss();
                    }
                }
            };
            String string2 = this.presenter.view.getActivity().getResources().getString(R.string.finish_merging);
            Locale locale2 = Locale.ROOT;
            String upperCase2 = string2.toUpperCase(locale2);
            builder.negativeButtonText = upperCase2;

            builder.negativeButtonTextAppearance = R.style.RobotoMedium14Blue;
            final ClassroomSettingsPresenter currentPresenter = this.presenter;
            builder.negativeButtonAction = new ConfirmMergeClick(currentPresenter);
            // Finish merging starts disabled and runs ConfirmMergeClick, and nothing in this
            // method enables it.
            builder.negativeButtonEnabled = false;
            DialogConfig config = builder.build();
            // From here presenter.downloadDialog is the naming dialog, so ConfirmMergeClick's
            // success handler and the Keep separate button close this dialog.
            presenter.downloadDialog = new BaseDialog(this.presenter.view.getActivity(), config, false, 4);
            BaseDialog downloadDialog = this.presenter.downloadDialog;
            if (downloadDialog != null) {
                downloadDialog.dialog.show();
            }

        } else {
            // The click listener is built before the dialog exists, so it gets a mutable holder
            // that is filled once the dialog is constructed.
            kotlin.jvm.internal.Ref.ObjectRef<BaseDialog> dialogRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            dialogRef.element = null;
            final DialogConfig.Builder builder = new DialogConfig.Builder(null, 0,
                    null, null, 0,
                    null, null, null,
                    0, null,
                    false, 0, null,
                    null, null,
                    0, false, false, null,
                    null, null,
                    false, false,
                    0, null, 0,
                    null, null, 0.0, 0, false,
                    null, -1);
            builder.title = StringFormatter.getString(this.presenter.view, R.string.cant_merge_classrooms);
            builder.titleTextAppearance = R.style.RobotoBold20BlackGray;
            builder.message = StringFormatter.getString(this.presenter.view, R.string.cant_merge_classrooms_message);
            builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
            builder.useCloseIcon = false;
            builder.usePositiveNegativeButtons = true;
            // Only the positive button is shown.
            builder.negativeButtonVisible = false;
            builder.positiveButtonAction = new DismissDialogClickListener(dialogRef);
            builder.positiveButtonText = StringFormatter.getString(this.presenter.view, R.string.continue_without_merge_classrooms);
            builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
            builder.dialogWidthMultiplier = 0.875;
            DialogConfig config = builder.build();
            // This dialog is not stored in presenter.downloadDialog, and the selection dialog is
            // not dismissed in this branch, so that field still points at the selection dialog.
            BaseDialog dialog = new BaseDialog(this.presenter.view.getActivity(), config, false, 4);
            dialogRef.element = dialog;

            dialog.dialog.show();
        }
    }
}
