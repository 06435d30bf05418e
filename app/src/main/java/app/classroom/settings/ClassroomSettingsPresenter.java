/*
 * Drives the classroom settings screen. restoreState takes the classroom from a hosting
 * ClassroomSettingsParentActivity and starts a background reload of it through the view model.
 * saveState fills the view with settings toggles, link rows, the classroom code and invite URL, a
 * language picker and action buttons, using the classroom field and the user settings held by the
 * view model. render pushes the toggle values of each new view state, and the image-picker
 * callbacks create a target document and download the instructions PDF into it. Many rows and
 * listeners depend on isDktMember and on whether the classroom has a Dkt value, and the listener
 * objects reach back into the presenter's public fields.
 */
package app.classroom.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomSettingsParentActivity;
import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.classroom.webview.WebViewActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ComplexSettings;
import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;

import java.util.ArrayList;
import java.util.List;

import app.base.localization.ActivityHost;
import classroom.merge.MergingClassroomsAdapter;
import app.classroom.lessons.contract.ImagePickerContract;
import app.data.repository.ApiRepository;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import util.StringFormatter;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.ui.textfield.TextFieldColor;
import app.util.file.FileIntents;
import app.view.progress.ProgressBarView;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener classes in this package receive this presenter and read its public view, viewModel and
 * classroom fields, so these fields are shared state rather than private details.
 */
public final class ClassroomSettingsPresenter extends BaseViewStatePresenter<ClassroomSettingsViewState> implements ImagePickerContract {
    public AssignLessonView view;
    public ClassroomSettingsViewModel viewModel;
    public BaseDialog downloadDialog;
    public ProgressBarView progressDialog;
    /**
     * Last URI passed to onImageSelected; it is stored even when no download starts because the
     * classroom or its id is missing.
     */
    public Uri pdfUri;
    /**
     * Set by restoreState from the host activity and null when the host is not a
     * ClassroomSettingsParentActivity; saveState and click listeners such as HelpLinkClickListener
     * read it, so they see null until restoreState has run.
     */
    public Classroom classroom;
    public List<String> pendingTasks = new ArrayList();
    public List<String> pendingInvites = new ArrayList();
    public String pendingClassroomName;
    public MergingClassroomsAdapter navigator;
    /** The presenter's disposables under the name the merge handler uses. */
    public final app.rx.DisposableManager disposableManager = disposables;

    public ClassroomSettingsPresenter(AssignLessonView assignLessonView, ClassroomSettingsViewModel classroomSettingsViewModel) {
        super(assignLessonView, classroomSettingsViewModel);
        this.view = assignLessonView;
        this.viewModel = classroomSettingsViewModel;
    }

    /**
     * Starts WebViewActivity from the view's activity, passing the URL under "webViewUrl" and the
     * toolbar title under "webViewToolbarTitle"; HelpLinkClickListener opens its page this way.
     */
    public static final void openWebView(ClassroomSettingsPresenter presenter, String title, String url) {
        Intent intent = new Intent(presenter.view.getActivity(), WebViewActivity.class);
        intent.putExtra("webViewUrl", url);
        intent.putExtra("webViewToolbarTitle", title);
        presenter.view.getActivity().startActivity(intent);
    }

    /**
     * Returns false when there is no current user, so a signed-out state is treated like a
     * non-member everywhere below.
     */
    public final boolean isDktMember() {
        User user = getCurrentUser();

        return user != null && user.isDktMember();
    }

    @Override
    public void setupViews() {
    }

    /**
     * Only acts when the state carries a classroom; a state with a null classroom leaves the view
     * unchanged.
     */
    @Override
    public void render(ClassroomSettingsViewState o) {
        ClassroomSettingsViewState classroomSettingsViewState = (ClassroomSettingsViewState) o;
        Classroom classroom = classroomSettingsViewState.classroom;

        if (classroom != null) {
            // Arguments go in the view's order: leaderboard, each other's results, email, push,
            // aggregate data, messages notification. Each falls back to false when the classroom
            // has no settings object, so swapping two would bind a toggle to the wrong setting.
            view.setMenuOptions(classroom.getSettings() != null?classroom.getSettings().getStudentCanSeeLeaderboard():false, classroom.getSettings() != null?classroom.getSettings().getStudentCanSeeEachOtherResults():false, classroom.getSettings() != null?classroom.getSettings().getEmailNotifications():false, classroom.getSettings() != null?classroom.getSettings().getPushNotifications():false, classroom.getSettings() != null?classroom.getSettings().getAggregateStudentData():false, classroom.getSettings() != null?classroom.getSettings().getStudentCanSeeEachOtherMessagesNotification():false);

            // The first three toolbar options are shown only to non-Dkt members; the last three
            // are always on.
            view.setToolbarOptions(!isDktMember(), !isDktMember(), !isDktMember(), true, true, true);
        }
    }

    /**
     * Does not subscribe to the view model here; it only marks a DashboardActivity host as ready
     * and not the last screen, and does nothing for other hosts.
     */
    @Override
    public void observeViewModel() {
        AppCompatActivity activity = view.getHostActivity();
        if (activity instanceof DashboardActivity) {
            ((DashboardActivity) activity).isReady = true;
            ((DashboardActivity) activity).isLastScreen = false;
        }
    }

    /**
     * Shows a dialog with a progress bar and a disabled Open button, then asks the classroom
     * controller for the instructions PDF. The response goes through MergeClassroomsCallback to a
     * PdfDownloadRequestHandler that knows the target URI. Nothing is shown or requested when the
     * classroom or its id is null.
     */
    @Override
    public void onImageSelected(Uri pdfUri) {
        this.pdfUri = pdfUri;
        if (classroom != null && classroom.getId() != null) {

            String classroomId = classroom.getId();

            // Every constructor argument is a neutral default; the fields assigned below override
            // the ones this dialog needs.
            DialogConfig.Builder dialogBuilder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0,
                    null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0,
                    null, null, 0.0, 0, false, null, -1);

            dialogBuilder.title = StringFormatter.getString(view, R.string.download_instructions_pdf);
            dialogBuilder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
            dialogBuilder.useCloseIcon = false;
            dialogBuilder.usePositiveNegativeButtons = true;
            dialogBuilder.positiveButtonText = StringFormatter.getString(view, R.string.open);
            dialogBuilder.positiveButtonAction = new OpenPdfClick(this);
            // Open starts disabled, so the user cannot open the PDF while the download is still
            // running.
            dialogBuilder.positiveButtonIsEnable = false;
            dialogBuilder.negativeButtonText = StringFormatter.getString(view, R.string.cancel);
            dialogBuilder.negativeButtonAction = new CloseDialogClickListener(this);

            // The progress view is built before the dialog because it is passed into the dialog's
            // view list.
            this.progressDialog = new ProgressBarView(view.getActivity(), null, 2);
            String content = view.getActivity().getResources().getString(R.string.download_in_progress);
            Intrinsics.checkNotNullExpressionValue(content, "view.getContext().resour…ing.download_in_progress)");
            this.progressDialog.setMessage(content);

            ProgressBarView progressBarView = this.progressDialog;
            if (progressBarView != null) {
                dialogBuilder.viewList = kotlin.collections.CollectionsKt.listOf(progressBarView);

                DialogConfig config = dialogBuilder.build();
                this.downloadDialog = new BaseDialog(view.getActivity(), config, false, 4);

                BaseDialog baseDialog = this.downloadDialog;
                // The dialog is shown before the request is enqueued, so the progress bar is
                // visible while the download runs.
                baseDialog.dialog.show();

            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            ClassroomSettingsViewModel classroomSettingsViewModel = this.viewModel;

            String classroomName = classroom != null ? classroom.getName() : null;
            if (classroomName == null) {
                classroomName = "";
            }
            PdfDownloadRequestHandler pdfFetchedCallback = new PdfDownloadRequestHandler(this, pdfUri);
            if (classroomSettingsViewModel == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(classroomName, "classroomName");
            Intrinsics.checkNotNullParameter(classroomId, "classroomId");
            Intrinsics.checkNotNullParameter(pdfFetchedCallback, "pdfFetchedCallback");

            // enqueue is asynchronous: this method returns at once, and the callback handles the
            // response later.
            classroomSettingsViewModel.classroomController.getInstructionsPdf(classroomId).enqueue(new MergeClassroomsCallback(pdfFetchedCallback));
        }

    }

    /**
     * Launches the system create-document flow with the PDF MIME type and a suggested name made
     * from the classroom name plus "_instructions.pdf". When the host is not a
     * ClassroomSettingsParentActivity, the concatenation yields "null_instructions.pdf".
     */
    @Override
    public void onImageRemoved() {
        FileIntents.FileIntentsHelper fileIntents = FileIntents.FileIntentsHelper.INSTANCE;
        AppCompatActivity activity = view.getHostActivity();
        AppCompatActivity activity2 = view.getHostActivity();
        if (!(activity2 instanceof ClassroomSettingsParentActivity)) {
            activity2 = null;
        }
        ClassroomSettingsParentActivity settingsParentActivity = (ClassroomSettingsParentActivity) activity2;
        Classroom parentClassroom = settingsParentActivity != null ? settingsParentActivity.getClassroom() : null;
        String stringBuilder = (parentClassroom != null ? parentClassroom.getName() : null) +
                "_instructions.pdf";
        fileIntents.startCreateDocument(activity, stringBuilder, "application/pdf");
    }

    /**
     * Builds the whole screen rather than writing to the bundle. The header comes first, then six
     * toggle rows, then link rows interleaved with visibility setters, then the code and URL
     * fields, the language picker, the footer buttons, the name field and the member-dependent
     * actions.
     */
    @Override
    public void saveState(Bundle bundle) {
        ButtonStyle buttonStyle = ButtonStyle.WHITE;
        TextFieldColor textFieldColor = TextFieldColor.BLUE;

        AppCompatActivity activity = view.getHostActivity();
        if (activity instanceof DashboardActivity) {
            ((DashboardActivity) activity).isReady = true;
            ((DashboardActivity) activity).isLastScreen = false;
        }
        String title = view.getActivity().getResources().getString(R.string.classroom_settings);
        Intrinsics.checkNotNullExpressionValue(title, "view.getContext().resour…tring.classroom_settings)");
        BackClickListener backClickListener = new BackClickListener(this);
        String saveText = view.getActivity().getResources().getString(R.string.save);
        Intrinsics.checkNotNullExpressionValue(saveText, "view.getContext().resour….getString(R.string.save)");
        // Header with the settings title, a close icon wired to BackClickListener, and a Save
        // action wired to SaveChangesClickListener.
        view.showLessonDialog(title, false, false, true, R.drawable.ic_close_white, backClickListener, false, true, saveText, new SaveChangesClickListener(this), Gravity.START, false);

        // Each of the six toggle rows gets its own ToggleChangeListener bound to this presenter.
        view.showCheckDialog(StringFormatter.getString(view, R.string.aggregate_student_data), StringFormatter.getString(view, R.string.aggregate_student_data_hint), true, new ToggleChangeListener(this), false, false);

        view.showInputDialog(StringFormatter.getString(view, R.string.students_see_class_leaderboard), StringFormatter.getString(view, R.string.students_see_class_leaderboard_hint), true, new ToggleChangeListener(this), false, false);

        view.showTextPrompt(StringFormatter.getString(view, R.string.students_see_each_other_results), StringFormatter.getString(view, R.string.students_see_each_other_results_hint), true, new ToggleChangeListener(this), false, false);

        view.showConfirmDialog(StringFormatter.getString(view, R.string.students_see_each_other_messages_notification), StringFormatter.getString(view, R.string.students_see_each_other_messages_notification_hint), true, new ToggleChangeListener(this), false, false);

        view.showPromptDialog(StringFormatter.getString(view, R.string.email_notification), StringFormatter.getString(view, R.string.email_notification_hint), true, new ToggleChangeListener(this), false, false);

        view.showSaveDialog(StringFormatter.getString(view, R.string.push_notification), StringFormatter.getString(view, R.string.push_notification_hint), true, new ToggleChangeListener(this), false, false);

        // Link rows each get a dedicated click listener that opens its target page.
        view.showDeleteDialog(StringFormatter.getString(view, R.string.video_tutorial), StringFormatter.getString(view, R.string.video_tutorial_hint), false, new VideoTutorialClickListener(this));

        view.showActionDialog(StringFormatter.getString(view, R.string.motivational_video), StringFormatter.getString(view, R.string.motivational_video_hint), false, new MotivationalVideoClick(this));

        view.showOptionDialog(StringFormatter.getString(view, R.string.release_notes), StringFormatter.getString(view, R.string.release_notes_hint), false, new ReleaseNotesClickListener(this));

        // This setter and the similar ones below are called with !isDktMember(), so whatever each
        // controls in the view is off for Dkt members.
        view.setRefreshing(!isDktMember());

        view.showRetryDialog(StringFormatter.getString(view, R.string.blog), StringFormatter.getString(view, R.string.blog_hint), false, new BlogLinkClickListener(this));

        view.showWarningDialog(StringFormatter.getString(view, R.string.help_center), StringFormatter.getString(view, R.string.help_center_hint), false, new HelpLinkClickListener(this));

        view.setProgressVisible(!isDktMember());

        view.showSuccessDialog(StringFormatter.getString(view, R.string.terms_and_conditions_with_icon), StringFormatter.getString(view, R.string.terms_and_conditions_hint), false, new TermsClickListener(this));

        view.setSubmitEnabled(!isDktMember());

        view.showInfoDialog(StringFormatter.getString(view, R.string.privacy_policy_with_icon), StringFormatter.getString(view, R.string.privacy_policy_hint), false, new PrivacyPolicyClickListener(this));

        view.setHeaderVisible(!isDktMember());

        // Shows the classroom code with copy-to-clipboard text; the code is null when restoreState
        // has not set a classroom.
        view.showAssignmentDialog(StringFormatter.getString(view, R.string.your_classroom_code),
                R.style.RobotoMedium14DarkGray, classroom != null ? classroom.getCode() : null,
                R.style.RobotoBold20Blue, false, textFieldColor, true,
                StringFormatter.getString(view, R.string.classroom_code_is_copy_to_clipboard));

        String urlLabel = StringFormatter.getString(view, R.string.your_classroom_url);
        // The invite URL is the fixed base address plus the classroom code. StringBuilder.append
        // of a null String adds the text "null", so a missing classroom gives a URL ending in
        // "code=null".
        StringBuilder inviteUrl = StringFormatter.newBuilder("https://deeplink.example/invitation?code=");
        view.showEditAssignment(urlLabel,
                R.style.RobotoMedium14DarkGray,
                inviteUrl.append(classroom != null ? classroom.getCode() : (String) null).toString(),
                R.style.RobotoBold13Blue, true, textFieldColor, true,
                StringFormatter.getString(view, R.string.classroom_url_is_copy_to_clipboard));

        AssignLessonView languageView = view;
        // The offered languages depend on ApiRepository.clientId.
        List languageList = Language.Companion.getLanguageList(ApiRepository.clientId);
        UserSettings userSettings = viewModel.userController.userSettings;
        ComplexSettings complexSettings = userSettings != null ? userSettings.getComplexSettings() : null;
        String startSampleTaskLanguage = complexSettings != null ? complexSettings.getStartSampleTaskLanguage() : null;
        // Stays null unless a preselection rule below applies. For example, a stored language that
        // Language.from maps outside the offered list gives no preselection.
        String selectedLanguage = null;
        // only preselect the stored language when it is one of the offered languages
        if (kotlin.collections.CollectionsKt.contains(languageList, Language.Companion.from(startSampleTaskLanguage))) {
            UserSettings currentSettings = viewModel.userController.userSettings;
            ComplexSettings currentComplexSettings = currentSettings != null ? currentSettings.getComplexSettings() : null;
            selectedLanguage = currentComplexSettings != null ? currentComplexSettings.getStartSampleTaskLanguage() : null;
        }

        // Dkt members with no stored language at all get HU preselected. A member whose stored
        // language is not offered keeps the null from above.
        if (isDktMember()) {
            UserSettings dktSettings = viewModel.userController.userSettings;
            ComplexSettings dktComplexSettings = dktSettings != null ? dktSettings.getComplexSettings() : null;
            String userSetString = dktComplexSettings != null ? dktComplexSettings.getStartSampleTaskLanguage() : null;
            if (userSetString == null) {
                selectedLanguage = Language.HU.getId();
            }
        }
        languageView.showLanguagePicker(selectedLanguage, new LanguageSelectionHandler(this));

        String downloadText = view.getActivity().getResources().getString(R.string.download_pdf_with_instructions);
        Intrinsics.checkNotNullExpressionValue(downloadText, "view.getContext().resour…ad_pdf_with_instructions)");
        StoragePermissionClickListener storagePermissionClickListener = new StoragePermissionClickListener(this);
        // Both bottom buttons use the WHITE style; the download button first goes through
        // StoragePermissionClickListener.
        view.setFooterButton(new ButtonBuilder(downloadText, storagePermissionClickListener, buttonStyle, false, 8));
        String inviteText = view.getActivity().getResources().getString(R.string.invite_students_by_email);
        Intrinsics.checkNotNullExpressionValue(inviteText, "view.getContext().resour…invite_students_by_email)");
        InviteStudentsClickListener inviteStudentsClickListener = new InviteStudentsClickListener(this);
        view.setBottomButton(new ButtonBuilder(inviteText, inviteStudentsClickListener, buttonStyle, false, 8));

        Classroom currentClassroom = this.classroom;
        String classroomName;
        // A missing classroom or name becomes an empty string, so showMessage never receives null.
        if (currentClassroom == null || (classroomName = currentClassroom.getName()) == null) {
            classroomName = "";
        }

        view.showMessage(classroomName);

        // True for non-members. For Dkt members it is true only when the classroom has no Dkt
        // value, and also when the classroom itself is null. A member whose classroom carries a
        // Dkt value gets false.
        boolean dividerVisible = false;
        if (isDktMember()) {
            boolean withoutDkt;
            if (isDktMember()) {
                Classroom dktClassroom = this.classroom;
                withoutDkt = (dktClassroom != null ? dktClassroom.getDkt() : null) == null;
            } else {
                withoutDkt = false;
            }

            if (withoutDkt) {
                dividerVisible = true;
            }
        } else {
            dividerVisible = true;
        }

        view.setDividerVisible(dividerVisible);
        view.setTextChangeListener(new ClassroomNameValidationLambda(this));
        view.setPositiveClickListener(new ProSalesClickListener(this));

        // Uses the same rule as dividerVisible: enabled for non-members, and for members only when
        // the classroom has no Dkt value.
        boolean listEnabled = false;
        if (isDktMember()) {
            if (isDktMember()) {
                Classroom dktClassroom = this.classroom;
                listEnabled = (dktClassroom != null ? dktClassroom.getDkt() : null) == null;
            }
        } else {
            listEnabled = true;
        }
        view.setListEnabled(listEnabled);
        // Non-members get swipe, the empty state, merge and delete actions. Members with a Dkt
        // classroom get none of these. Members whose classroom has no Dkt value get the empty
        // state and delete but no merge, and swipe stays off for all members.
        if (!isDktMember()) {
            view.setSwipeEnabled(true);
            view.setEmptyStateVisible(true);
            view.setCancelClickListener(new MergeClassroomsClick(this));
            view.setNegativeClickListener(new DeleteClassroomClickListener(this));
        } else {
            if ((this.classroom != null ? this.classroom.getDkt() : null) != null) {
                view.setEmptyStateVisible(false);
            } else {
                view.setEmptyStateVisible(true);
                view.setNegativeClickListener(new DeleteClassroomClickListener(this));
            }
            view.setSwipeEnabled(false);
        }
        // The badge shows only for non-members whose limitations say proVisibility is exactly
        // TRUE; null limitations or a null or FALSE value hide it.
        boolean limit = false;

        if (!isDktMember()) {
            User u = getCurrentUser();
            if (u != null && u.getLimitations() != null) {
                limit = Intrinsics.areEqual(u.getLimitations().getProVisibility(), Boolean.TRUE);
            }
        }
        this.view.setBadgeVisible(limit);


    }

    /**
     * Re-reads the classroom from the host each time, replacing the field, and returns early when
     * there is no classroom or id.
     */
    @Override
    public void restoreState(Bundle bundle) {

        androidx.fragment.app.FragmentActivity activity = this.view.getActivity();
        ClassroomSettingsParentActivity settingsParentActivity = activity instanceof ClassroomSettingsParentActivity
                ? (ClassroomSettingsParentActivity) activity : null;
        this.classroom = settingsParentActivity != null ? settingsParentActivity.getClassroom() : null;
        Classroom classroom2 = this.classroom;
        String classroomId;
        if (classroom2 == null || (classroomId = classroom2.getId()) == null) {
            return;
        }

        ClassroomSettingsViewModel classroomSettingsViewModel = viewModel;
        if (classroomSettingsViewModel == null) {
            throw null;
        }

        Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        // Loads the classroom on the io scheduler and delivers it on the main thread to
        // ClassroomUpdateConsumer, with failures going to ErrorConsumer.
        io.reactivex.disposables.Disposable disposable = classroomSettingsViewModel.classroomController.getClassroomById(classroomId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ClassroomUpdateConsumer<>(classroomSettingsViewModel), new ErrorConsumer<>(classroomSettingsViewModel));
        Intrinsics.checkNotNullExpressionValue(disposable, "classroomController.getC…e = it\n                })");
        // The subscription is registered with the view model's disposables rather than the
        // presenter's.
        classroomSettingsViewModel.addDisposable(disposable);
    }

    @Override
    public ActivityHost getView() {
        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
