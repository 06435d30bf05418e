/*
 * Drives the classrooms dashboard screen. It builds the list adapter and the header views, merges
 * the view state's three classroom lists into one adapter data set, and runs the user, onboarding
 * and sync requests. saveState creates the adapter and then calls restoreState. restoreState
 * attaches the adapter to the view, then either starts onboarding and sync polling for DKT members
 * or loads classrooms for everyone else. render fills the adapter that saveState made. Every Rx
 * subscription goes into the view model's disposables, which onStop clears. The dialog fields are
 * shared with the small listener classes that dismiss them.
 */
package app.classroom.dashboard;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.belriria.classroom.R;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.classroom.model.event.ClassroomCreatedEvent;
import com.belriria.classroom.profile.DashboardActivity;
import com.belriria.classroom.view.custom.textfield.CodeTextField;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomListFooter;
import com.belriria.network.entities.ClassroomListHeader;
import com.belriria.network.entities.ClassroomListHeaderType;
import com.belriria.network.entities.ClassroomType;
import com.belriria.network.entities.User;
import com.belriria.network.entities.UserSettings;
import com.belriria.network.entities.request.ChangeDktOnBoardingStatus;
import com.belriria.network.entities.response.DktSyncResponse;

import app.resources.ids.ViewIds;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.classroom.list.ClassroomDetailView;
import app.classroom.list.ClassroomListAdapter;
import app.classroom.list.ImageUploadView;
import app.classroom.list.ListRowKind;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import view.click.DebouncedClickListener;
import app.view.progress.ProgressBarView;
import app.ui.textfield.TextFieldColor;
import app.ui.textfield.TextFieldWithTitle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.util.file.FileIntents;
import app.ui.text.SpanHighlighter;
import app.network.api.DktSyncApi;
import app.network.api.UserApi;
import app.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Also acts as the ImageUploadView, handling the instructions-PDF save and download flow.
 */
public final class ClassroomListPresenter extends BaseViewStatePresenter<YourClassroomsViewState> implements ImageUploadView {
    public ClassroomDetailView view;
    /**
     * Created in saveState and null before it. render writes to it whenever its data set is
     * non-empty, so it must exist by then.
     */
    public ClassroomListAdapter adapter;
    public ClassroomListViewModel viewModel;
    public BaseDialog pendingDialog;
    /**
     * render turns off this dialog's button loading state on each call, and
     * OnboardingDialogDismissListener dismisses it.
     */
    public BaseDialog loadingDialog;
    /**
     * Built in downloadPdf; DownloadDialogDismissListener dismisses it from the Cancel button.
     */
    public BaseDialog downloadDialog;
    /**
     * The welcome dialog that restoreState shows to DKT members whose onboarding flag is false.
     */
    public BaseDialog onboardingDialog;
    /**
     * Progress view placed inside downloadDialog.
     */
    public ProgressBarView downloadProgressDialog;
    /**
     * Destination URI from the most recent downloadPdf call.
     */
    public Uri pdfUri;

    /**
     * Read only in onResume: a DKT member's classrooms are reloaded on resume only while this is
     * true.
     */
    public boolean dktCheckPending = false;

    public ClassroomListPresenter(ClassroomDetailView view, ClassroomListViewModel viewModel) {
        super(view, viewModel);
        this.view = view;
        this.viewModel = viewModel;
        // Once per presenter, in the view model's disposables: this.disposables is cleared on every
        // stop, and CreateClassroomActivity posts the event while this screen is stopped.
        viewModel.addDisposable(
                EventBus.listen(ClassroomCreatedEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ClassroomCreatedSubscriber<>(this)));
    }

    @Override
    public void onStop() {
        // BaseFragment runs this when the screen is destroyed: ends the ClassroomCreatedEvent
        // subscription (and the view model's loads) with it.
        viewModel.disposables.clear();
    }

    @Override
    public void setupViews() {}

    @Override
    public void render(YourClassroomsViewState state) {
        ListRowKind row;
        // Null while no user is known. Null and false both pick the Loaded row; true picks Empty.
        Boolean dktVisible =
                viewModel.getUser() != null ? viewModel.getUser().isDktMember(): null;
        if(Boolean.TRUE.equals(dktVisible)) {
            row = ListRowKind.Empty.INSTANCE;
        } else if(Boolean.FALSE.equals(dktVisible) || dktVisible == null) {
            row = ListRowKind.Loaded.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // DKT members get the create_new_classroom label; everyone else, including the no-user
        // case, gets create_classroom.
        String text =
                viewModel.getUser() != null && viewModel.getUser().isDktMember() ?
                        view.getActivity().getResources().getString(R.string.create_new_classroom) :
                        view.getActivity().getResources().getString(R.string.create_classroom);

        // Rebuilt on every render with the blue style, whereas the adapter's button from saveState
        // uses white.
        view.setButton(row, new ButtonBuilder(text,
                new DebouncedClickListener(new CreateClassroomClickHandler(this)),
                ButtonStyle.BLUE));

        // Picks the layout below: sectioned lists with headers for DKT members, only the user's
        // own classrooms otherwise.
        boolean isDktUser =
                viewModel.getUser() != null ? viewModel.getUser().isDktMember(): false;

        List<Classroom> dktClassroomList = state.getDktClassroomList();
        List<Classroom> substituteList = state.getSubstituteList();
        List<Classroom> usersClassroomList = state.getUsersClassroomList();

        List<Object> dataSet = new ArrayList<>();

        // Each classroom is stamped with the type of its source list, so that origin is kept after
        // the lists are merged into one data set.
        if(dktClassroomList != null) {
            for (Classroom classroom : dktClassroomList) {
                classroom.setClassroomType(ClassroomType.DKT_CLASSROOM);
            }
        }
        if(substituteList != null) {
            for (Classroom classroom : substituteList) {
                classroom.setClassroomType(ClassroomType.SUBSTITUTE_CLASSROOM);
            }
        }

        if(usersClassroomList != null) {
            for (Classroom classroom : usersClassroomList) {
                classroom.setClassroomType(ClassroomType.USER_CLASSROOM);
            }
        }

        // Clears any button spinner left on the loading dialog once new state arrives.
        if(loadingDialog != null) {
            loadingDialog.setCustomButtonLoading(false);
        }

        // the empty state is shown only when every list is present and empty
        boolean allEmpty = true;
        // A null list counts as not empty. For example, dkt=[], substitute=null, users=[] gives
        // allEmpty false, so a DKT member skips the empty state. Nothing is added to the data set,
        // so the adapter keeps its old data.
        for (List<Classroom> classrooms : Arrays.asList(dktClassroomList, substituteList, usersClassroomList)) {
            if(classrooms == null || !classrooms.isEmpty()) {
                allEmpty = false;
                break;
            }
        }

        if(allEmpty) {
            view.setEmptyState(true);
            // Returns before touching the adapter, so its previous data set stays behind the empty
            // state.
            return;
        }

        // Example: dkt=[A], substitute=[B], users=[C] gives header DKT, A, footer, header
        // substitute, B, header users, C. The footer follows the DKT section only when that
        // section exists.
        if(isDktUser) {
            if(dktClassroomList != null && !dktClassroomList.isEmpty()) {
                dataSet.add(new ClassroomListHeader(ClassroomListHeaderType.DKT_CLASSROOMS));
                dataSet.addAll(dktClassroomList);
                dataSet.add(ClassroomListFooter.INSTANCE);
            }
            if(substituteList != null && !substituteList.isEmpty()) {
                dataSet.add(new ClassroomListHeader(ClassroomListHeaderType.SUBSTITUTE_TEACHERS_CLASSROOM));
                dataSet.addAll(substituteList);
            }
            if(usersClassroomList != null && !usersClassroomList.isEmpty()) {
                dataSet.add(new ClassroomListHeader(ClassroomListHeaderType.USERS_CLASSROOM));
                dataSet.addAll(usersClassroomList);
            }
            // When the DKT section is absent but another section was added, the single footer goes
            // at the end instead. For example, dkt=[], users=[C] gives header users, C, footer.
            if(((dktClassroomList != null && !dktClassroomList.isEmpty())
                    || (substituteList != null && !substituteList.isEmpty())
                    || (usersClassroomList != null && !usersClassroomList.isEmpty()))
                            && !dataSet.contains(ClassroomListFooter.INSTANCE)) {
                dataSet.add(ClassroomListFooter.INSTANCE);
            }
        } else {
            // Non-DKT users get no headers. An empty but non-null own list still yields a data set
            // holding only the footer.
            if(usersClassroomList != null) {
                dataSet.addAll(usersClassroomList);
                dataSet.add(ClassroomListFooter.INSTANCE);
            }
        }
        // An empty data set leaves the adapter untouched.
        if(!dataSet.isEmpty()) {
            int dktCount = dktClassroomList != null ? dktClassroomList.size() : 0;
            int substitutionCount = substituteList != null ? substituteList.size() : 0;
            adapter.dataSet = dataSet;
            // mode and ownedCount get the DKT and substitute list sizes, with 0 for a null list,
            // not the data set size. For example, 2 DKT and 3 substitute classrooms set 2 and 3.
            adapter.mode = dktCount;
            adapter.ownedCount = substitutionCount;
            adapter.notifyDataSetChanged();
        }
        view.setEmptyState(false);
    }

    /**
     * Builds a titled text field showing the invitation deep link, formed by appending the view
     * model's classroom code as the code query parameter. Tapping the value runs
     * CopyClassroomLinkListener.
     */
    public View createInvitationView() {
        TextFieldWithTitle invitationView = new TextFieldWithTitle(view.getActivity());

        String title = view.getActivity().getResources().getString(R.string.your_classroom_url);
        String url = "https://deeplink.app.example/invitation?code=" + viewModel.getClassroomCode();

        TextView titleView = (TextView) invitationView.findCachedViewById(ViewIds.title);
        if (titleView != null) {
            titleView.setText(title);
        }
        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) invitationView.findCachedViewById(ViewIds.title), R.style.RobotoBold16MiddleGray);

        TextView valueView = (TextView) invitationView.findCachedViewById(ViewIds.value);
        if (valueView != null) {
            valueView.setText(url);
        }
        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) invitationView.findCachedViewById(ViewIds.value), R.style.RobotoMedium14Blue);

        invitationView.setActionForValue(new CopyClassroomLinkListener(this));

        return invitationView;
    }

    /**
     * Builds a CodeTextField showing the classroom code. The same wrap-content layout params are
     * given both to the field and to its inner code layout.
     */
    public View createCodeField() {
        CodeTextField codeTextField = new CodeTextField(view.getActivity(), null);
        ConstraintLayout.LayoutParams codeLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        codeTextField.setLayoutParams(codeLayoutParams);

        codeTextField.setCodeTextFieldLayoutParams(codeLayoutParams);

        // Binds the your_classroom_code title, the code, the gray colour and the
        // classroom_code_is_copy_to_clipboard message.
        codeTextField.bindContent(
                view.getActivity().getResources().getString(R.string.your_classroom_code),
                null,
                viewModel.getClassroomCode(),
                null,
                false,
                TextFieldColor.GRAY,
                true,
                view.getActivity().getResources().getString(R.string.classroom_code_is_copy_to_clipboard)
        );
        return codeTextField;
    }

    /**
     * Returns a TextView with the PDF hint, in which the pdf_instructions substring is drawn blue
     * and runs RequestStoragePermissionAction when tapped.
     */
    public final View createPdfHintView() {

        TextView pdfHintView = new TextView(view.getActivity());
        String hintText = view.getActivity().getResources().getString(R.string.create_new_classroom_pdf_hint);
        String highlightedText = view.getActivity().getResources().getString(R.string.pdf_instructions);
        androidx.core.widget.TextViewCompat.setTextAppearance(pdfHintView, R.style.RobotoRegular16MiddleGray);

        SpanHighlighter.Companion.highlight(pdfHintView, hintText, Collections.singletonList(
                new StringForSpan(
                        highlightedText,
                        R.color.colorBlue,
                        new RequestStoragePermissionAction(this), null, false)
        ));

        return pdfHintView;
    }

    /**
     * Only starts the user fetch and sets the list listeners; the classroom list itself is loaded
     * from restoreState or onResume.
     */
    @Override
    public void observeViewModel() {
        subscribeToEvents();
    }

    @Override
    public void saveState(Bundle bundle) {
        // The user must be set first, because the labels below and restoreState read it.
        viewModel.setUser(getCurrentUser());

        // A single blank Classroom fills the adapter until render replaces its data set.
        List<Object> dummyList = Collections.singletonList(new Classroom());
        String text =
                viewModel.getUser() != null && viewModel.getUser().isDktMember() ?
                        view.getActivity().getResources().getString(R.string.create_new_classroom) :
                        view.getActivity().getResources().getString(R.string.create_classroom);
        ButtonBuilder buttonBuilder =
                new ButtonBuilder(text,
                        new DebouncedClickListener(
                                new CreateClassroomClickHandler(this)
                        ),
                        ButtonStyle.WHITE
                );
        // The adapter gets the white-style create button plus the invite, open and settings
        // actions.
        adapter = new ClassroomListAdapter(
                dummyList,
                buttonBuilder,
                new OpenInviteStudentsAction(this),
                new OpenClassroomAction(this),
                new OpenClassroomSettingsAction(this)
        );

        // Only a DashboardActivity host is flagged ready and as the last screen; any other host is
        // left as it is.
        DashboardActivity hostActivity = (DashboardActivity)
                (view.getActivity() instanceof DashboardActivity ?
                        view.getActivity() :
                        null);
        if (hostActivity != null) {
            hostActivity.setReady(true);
            hostActivity.setLastScreen(true);
        }
        // The host fragment calls restoreState from onCreate, before its view and this adapter
        // exist; it runs here once both are in place.
        restoreState(bundle);
    }

    @Override
    public void restoreState(Bundle bundle) {
        if (adapter == null) return;
        // The adapter and app bar listener are attached again on each call that gets past the
        // guard.
        view.setAdapter(adapter);
        view.setAppBarOffsetListener(new AppBarOffsetListener(this));

        User user = viewModel.getUser();

        // The profile image and its navigation tap are set only when a user is known.
        if(user != null) {
            view.setProfileImage(
                    user.getProfileImageUrl(),
                    new NavigateToClassroomsClickListener(this),
                    R.drawable.ic_default_profile_image_white
            );
        }

        if(user != null && user.isDktMember()) {
            UserSettings userSettings = user.getSettings();
            // The welcome dialog shows only when the onboarding flag is explicitly false. Missing
            // settings or a null flag give null, so the dialog is skipped.
            if(Boolean.FALSE.equals(userSettings != null ? userSettings.isDktOnboardingDone() : null)) {

                String title = view.getActivity().getResources().getString(R.string.welcome_to_classroom);
                String message = view.getActivity().getResources().getString(R.string.welcome_to_classroom_message);
                // Marked as step 1 of 2 with the dialog counter; its Continue button runs
                // HangOnTightListener.
                DialogConfig config = new DialogConfig.Builder()
                        .setTitle(title)
                        .setTitleTextAppearance(R.style.RobotoBold20GdprColor)
                        .setMessage(message)
                        .setMessageTextAppearance(R.style.RobotoRegular16GdprColor)
                        .setUseCloseIcon(false)
                        .setUsePositiveNegativeButtons(false)
                        .setButtonBuilder(new ButtonBuilder(
                                view.getActivity().getResources().getString(R.string.continue_text),
                                new HangOnTightListener(this),
                                ButtonStyle.BLUE
                                )
                        )
                        .setUseDialogCounter(true)
                        .setDialogIndex(new Pair<>(1, 2))
                        .setDialogWidthMultiplier(0.866)
                        .build();
                onboardingDialog = new BaseDialog(view.getActivity(), config);
                onboardingDialog.getDialog().show();
            }

            // These requests run for every DKT member on each restoreState, whether or not the
            // welcome dialog was shown. The repeat logic and the stop logic both receive the same
            // start time.
            ClassroomListViewModel vm = viewModel;
            SyncCompletedConsumer syncCompletedConsumer = new SyncCompletedConsumer<>(this);
            long currentTimeMillis = System.currentTimeMillis();

            UserApi userApi = ApiClient.getClient(vm.userController.getClientWithToken()).create(UserApi.class);
            // Marks onboarding as done on the server. Success goes to UserSettingsConsumer and
            // errors go to ErrorLogConsumer.
            Disposable onboardingDisposable = userApi.changeDktOnboardingStatus(new ChangeDktOnBoardingStatus(true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(UserSettingsConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
            vm.addDisposable(onboardingDisposable);

            DktSyncApi dktApi = ApiClient.getClient(vm.dktController.getClientWithToken()).create(DktSyncApi.class);
            // The Single becomes a Flowable so that repeatWhen can resubscribe it, sending a fresh
            // status request each round, with timing decided by DelayedRetryTransformer. takeUntil
            // still emits the response that matches SyncFinishedPredicate before completing. Only
            // responses passing SyncUpToDatePredicate reach SyncStateConsumer; errors go to
            // SyncErrorConsumer, and both share syncCompletedConsumer.
            Single<DktSyncResponse> syncStatus = dktApi.pollDktSyncStatus().subscribeOn(Schedulers.io());
            // the sync status request is repeated until the stop predicate matches
            Disposable syncDisposable = syncStatus
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toFlowable()
                    .repeatWhen(new DelayedRetryTransformer<>(vm, currentTimeMillis))
                    .takeUntil(new SyncFinishedPredicate<>(vm, currentTimeMillis))
                    .filter(SyncUpToDatePredicate.INSTANCE)
                    .subscribe(new SyncStateConsumer<>(vm, syncCompletedConsumer),
                            new SyncErrorConsumer<>(vm, syncCompletedConsumer));
            // Kept in the view model's disposables, so the clear in onStop also ends the polling.
            vm.addDisposable(syncDisposable);
        } else {
            // Non-DKT users, and the case with no user, load classrooms right away.
            viewModel.loadClassrooms();
        }
    }

    /**
     * Called from both observeViewModel and onResume. Each call starts a new profile fetch and
     * sets the list's listeners; ClassroomCreatedEvent is subscribed once, in the constructor.
     */
    public final void subscribeToEvents() {

        // Runs on the main thread with the fetched user. It does nothing unless the view is an
        // added Fragment, so results that arrive after detach are dropped.
        Function1<User,Unit> UserFetchedAction = new Function1<User,Unit>() {
            @Override
            public Unit invoke(User user) {

                ClassroomDetailView detailView = view;
                Fragment fragment = detailView instanceof Fragment ? (Fragment) detailView : null;

                if (fragment != null && fragment.isAdded()) {
                    AppCompatActivity baseActivity = view.getHostActivity();
                    Activity dashboardActivity = baseActivity instanceof DashboardActivity ? baseActivity : null;
                    Application application = dashboardActivity != null ? dashboardActivity.getApplication() : null;
                    // The shared application user is updated only when the host is a
                    // DashboardActivity whose application is a BaseApplication.
                    BaseApplication baseApplication =
                            application instanceof BaseApplication ? (BaseApplication) application : null;
                    if (baseApplication != null) {
                        baseApplication.user = user;
                    }
                    viewModel.setUser(user);
                    view.setProfileImage(
                            user.getProfileImageUrl(),
                            new NavigateToClassroomsClickListener(ClassroomListPresenter.this),
                            R.drawable.ic_default_profile_image_white
                    );
                }

                return Unit.INSTANCE;
            }
        };

        ClassroomListViewModel vm = viewModel;
        // Each call adds another subscription to the view model's disposables, and each stays
        // until onStop clears them.
        Disposable userDisposable = vm.userController.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSubscriber<>(UserFetchedAction), ErrorPrintConsumer.INSTANCE);
        vm.addDisposable(userDisposable);

        // Both list listeners are set to no-op actions.
        view.setListeners(
                DoNothingAction.INSTANCE,
                DoNothingAction2.INSTANCE);
    }


    @Override
    public void onResume() {
        subscribeToEvents();

        // DKT members reload only while dktCheckPending is true; other users always reload. With
        // no user known yet, nothing is loaded.
        if(viewModel.getUser() != null && viewModel.getUser().isDktMember() && dktCheckPending) {
            viewModel.loadClassrooms();
        } else if (viewModel.getUser() != null && !viewModel.getUser().isDktMember()) {
            viewModel.loadClassrooms();
        }
    }

    @Override
    public void downloadPdf(Uri pdfUri) {

        // Stored before the classroom check, so the field holds the URI even when no download
        // starts.
        this.pdfUri = pdfUri;

        // Without a current classroom or its id, nothing happens: no dialog is shown and no
        // request is sent.
        Classroom classroom = viewModel.getCurrentClassroom();

        if(classroom != null && classroom.getId() != null) {

            // Open starts disabled, and Cancel dismisses downloadDialog through
            // DownloadDialogDismissListener.
            DialogConfig.Builder builder = new DialogConfig.Builder()
                    .setTitle(view.getActivity().getResources().getString(R.string.download_instructions_pdf))
                    .setTitleTextAppearance(R.style.RobotoMedium20BlackGray)
                    .setUseCloseIcon(false)
                    .setUsePositiveNegativeButtons(true)
                    .setPositiveButtonText(view.getActivity().getResources().getString(R.string.open))
                    .setPositiveButtonListener(new PdfOpenClickListener(this))
                    .setPositiveButtonIsEnable(false)
                    .setNegativeButtonText(view.getActivity().getResources().getString(R.string.cancel))
                    .setNegativeButtonListener(new DownloadDialogDismissListener(this));
            downloadProgressDialog = new ProgressBarView(view.getActivity());
            downloadProgressDialog.setMessage(view.getActivity().getResources().getString(R.string.download_in_progress));
            builder.setViews(Collections.singletonList(downloadProgressDialog));
            DialogConfig config = builder.build();

            downloadDialog = new BaseDialog(view.getActivity(), config);

            downloadDialog.getDialog().show();

            // The download is enqueued asynchronously; PdfDownloadResultAction receives the result
            // together with the destination URI.
            viewModel.classroomController.getInstructionsPdf(classroom.getId())
                    .enqueue(new ApiResponseCallback(new PdfDownloadResultAction(this, pdfUri)));
        }
    }


    @Override
    public void saveInstructionsPdf() {

        Classroom classroom = viewModel.getCurrentClassroom();
        String classroomName =
                classroom != null ? classroom.getName() : null;
        // String concatenation turns a missing classroom or name into null_instructions.pdf; a
        // classroom named Math gives Math_instructions.pdf.
        String fileName = classroomName + "_instructions.pdf";
        // Opens the create-document flow with that suggested name and the PDF MIME type.
        FileIntents.FileIntentsHelper fileIntents = FileIntents.FileIntentsHelper.INSTANCE;
        fileIntents.startCreateDocument(view.getActivity(), fileName,
                "application/pdf");

    }

    /**
     * This method and getViewModel return the same view and view model that were given to the
     * constructor.
     */
    @Override
    public ActivityHost getView() {
        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }
}
