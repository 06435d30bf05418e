/*
 * Handles the save button of the classroom settings screen. Once the trimmed name passes the
 * two-character check, it compares each form input with the classroom in the view-model state to
 * choose an analytics label, and logs SAVE_CHANGES if anything differs. It then sends an update of
 * the name and six settings for the presenter's classroom, saves the sample-task language as user
 * settings, and closes the screen. Both requests are subscribed on the io scheduler, observed on
 * the main thread and handed to the view model with addDisposable. The screen closes without
 * waiting for either request.
 */
package app.classroom.settings;

import android.os.Bundle;
import android.view.View;

import analytics.events.TrackingEvent;
import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.data.repository.ClientFlowMapper8;
import app.network.api.ClassroomApi;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomSettings;
import com.belriria.network.entities.ComplexSettings;
import com.belriria.network.entities.request.UpdateClassroomRequest;
import network.client.AppConfig;
import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class SaveChangesClickListener implements View.OnClickListener {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public final void onClick(View view) {
        String nameInput = settingsView.view.getNameInput();

        // A null name or one shorter than two characters makes the click do nothing: nothing is
        // logged, saved or closed. The check uses the trimmed text, the same text that is sent.
        if ((nameInput != null ? kotlin.text.StringsKt.trim(nameInput).toString().length() : 0) >= 2) {

            // Change detection reads the classroom from the view-model state, while the update
            // request below reads the presenter's own classroom field.
            ClassroomSettingsViewState state = settingsView.viewModel.stateLiveData.getValue();
            Classroom stateClassroom = state != null ? state.classroom : null;
            String stateName = stateClassroom != null ? stateClassroom.getName() : null;
            String currentNameInput = settingsView.view.getNameInput();

            // counter counts the differing fields, and screen holds the label of the last
            // difference found, because each later check overwrites the label.
            int counter = 0;
            String screen = null;

            // The raw input is compared here, not the trimmed one, and a null input counts as
            // empty text. For example, a stored "Math" against a typed "Math " counts as a change.
            // With no classroom in state, the stored name is null and every input differs.
            if (!Intrinsics.areEqual(stateName, currentNameInput == null ? "" : currentNameInput)) {
                ++counter;
                screen = "Name";
            }

            Boolean leaderBoardInput = settingsView.view.getLeaderboardInput();
            ClassroomSettings leaderboardSettings = stateClassroom != null ? stateClassroom.getSettings() : null;
            Boolean leaderboardState = leaderboardSettings != null
                    ? leaderboardSettings.getStudentCanSeeLeaderboard() : null;

            // Inputs are compared null-safely, so a null input against a null stored value counts
            // as unchanged, while a null input against false counts as changed.
            if (!Intrinsics.areEqual(leaderBoardInput, leaderboardState)) {
                ++counter;
                screen = "Leaderboard";
            }

            Boolean resultInput = settingsView.view.getResultInput();
            ClassroomSettings resultSettings = stateClassroom != null ? stateClassroom.getSettings() : null;
            Boolean resultState = resultSettings != null ? resultSettings.getStudentCanSeeEachOtherResults() : null;

            if (!Intrinsics.areEqual(resultInput, resultState)) {
                ++counter;
                screen = "Result";
            }
            Boolean emailInput = settingsView.view.getEmailInput();
            ClassroomSettings emailSettings = stateClassroom != null ? stateClassroom.getSettings() : null;
            Boolean emailState = emailSettings != null ? emailSettings.getEmailNotifications() : null;

            if (!Intrinsics.areEqual(emailInput, emailState)) {
                ++counter;
                screen = "Email";
            }
            Boolean pushInput = settingsView.view.getPushInput();
            ClassroomSettings pushSettings = stateClassroom != null ? stateClassroom.getSettings() : null;
            Boolean pushState = pushSettings != null ? pushSettings.getPushNotifications() : null;

            if (!Intrinsics.areEqual(pushInput, pushState)) {
                ++counter;
                screen = "Push";
            }
            Boolean messageInput = settingsView.view.getMessageInput();
            ClassroomSettings messageSettings = stateClassroom != null ? stateClassroom.getSettings() : null;
            Boolean messageState = messageSettings != null
                    ? messageSettings.getStudentCanSeeEachOtherMessagesNotification() : null;

            if (!Intrinsics.areEqual(messageInput, messageState)) {
                ++counter;
                screen = "Message";
            }

            // For example, if the name and push both changed, counter is 2 and the label becomes
            // "Multiple"; if only push changed, the label is "Push". The aggregate-data input is
            // not compared, so changing only that logs nothing.
            if (counter > 1) {
                screen = "Multiple";
            }

            // screen stays null only when none of the compared fields differ. In that case no
            // event is logged, but the save still goes ahead.
            if (screen != null) {
                TrackingEvent event = TrackingEvent.SAVE_CHANGES;
                Bundle bundle = StringFormatter.createEventBundle(event, screen, event, "event");
                bundle.putString("category", event.label);
                bundle.putString("action", event.subtitle);

                // A logging failure is printed and does not stop the save.
                try {
                    BaseApplication.firebaseAnalytics.logEvent(event.name(), bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // In mock mode, the bundle is also passed to the local analytics logger.
                if (AppConfig.mockEnabled) {
                    StringFormatter.logAnalyticsEvent(event, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT",
                            bundle, "ANALYTICS_EVENT");
                }
            }

            // If there is no presenter classroom or it has no id, the update request is skipped,
            // but the user settings below are still saved and the screen still closes.
            Classroom classroom = settingsView.classroom;
            if (classroom != null) {
                String classroomId = classroom.getId();
                if (classroomId != null) {
                    ClassroomSettingsViewModel viewModel = settingsView.viewModel;

                    // Re-reads the input and sends it trimmed, falling back to an empty name if
                    // this read returns null.
                    String classroomName = "";
                    String nameToTrim = settingsView.view.getNameInput();
                    if (nameToTrim != null) {
                        classroomName = kotlin.text.StringsKt.trim(nameToTrim).toString();
                    }

                    // Each setting falls back to the stored classroom value, then to false.
                    Boolean leaderboard = settingsView.view.getLeaderboardInput();
                    if (leaderboard == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        leaderboard = currentSettings != null ? currentSettings.getStudentCanSeeLeaderboard() : null;
                    }
                    // For example, a null input with a stored true sends true, a null input with
                    // no stored settings sends false, and an input of false sends false whatever
                    // is stored.
                    boolean studentCanSeeLeaderboard = leaderboard != null ? leaderboard : false;

                    Boolean results = settingsView.view.getResultInput();
                    if (results == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        results = currentSettings != null ? currentSettings.getStudentCanSeeEachOtherResults() : null;
                    }
                    boolean studentCanSeeEachOtherResults = results != null ? results : false;

                    Boolean email = settingsView.view.getEmailInput();
                    if (email == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        email = currentSettings != null ? currentSettings.getEmailNotifications() : null;
                    }
                    boolean emailNotifications = email != null ? email : false;

                    Boolean push = settingsView.view.getPushInput();
                    if (push == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        push = currentSettings != null ? currentSettings.getPushNotifications() : null;
                    }
                    boolean pushNotifications = push != null ? push : false;

                    Boolean aggregate = settingsView.view.getAggregateStudentDataInput();
                    if (aggregate == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        aggregate = currentSettings != null ? currentSettings.getAggregateStudentData() : null;
                    }
                    boolean aggregateStudentData = aggregate != null ? aggregate : false;

                    Boolean messages = settingsView.view.getMessageInput();
                    if (messages == null) {
                        Classroom current = settingsView.classroom;
                        ClassroomSettings currentSettings = current != null ? current.getSettings() : null;
                        messages = currentSettings != null
                                ? currentSettings.getStudentCanSeeEachOtherMessagesNotification() : null;
                    }
                    boolean studentCanSeeEachOtherMessagesNotification = messages != null ? messages : false;

                    // The six Booleans are passed by position, so swapping two of these lines
                    // would send each value under the other's setting without any compile error.
                    ClassroomSettings classroomSettings = new ClassroomSettings(
                            studentCanSeeLeaderboard,
                            studentCanSeeEachOtherResults,
                            emailNotifications,
                            pushNotifications,
                            aggregateStudentData,
                            studentCanSeeEachOtherMessagesNotification);

                    ClassroomRepository classroomController = viewModel.classroomController;
                    // A new ClassroomApi is built from the repository's token client on every
                    // save.
                    Object api = ApiClient.getClient(classroomController.getClientWithToken())
                            .create(ClassroomApi.class);
                    // retryWhen takes its retry policy from ClientFlowMapper8 before any
                    // scheduling is applied.
                    io.reactivex.Single<Classroom> updateRequest = ((ClassroomApi) api)
                            .updateClassroom(classroomId, new UpdateClassroomRequest(classroomName, classroomSettings))
                            .retryWhen(ClientFlowMapper8.INSTANCE);
                    // The classroom returned on success is discarded by ClassroomUpdateConsumer2,
                    // and an error is posted to the view model's error LiveData.
                    io.reactivex.disposables.Disposable updateSubscription = updateRequest
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ClassroomUpdateConsumer2.INSTANCE, new ClassroomStateErrorConsumer<>(viewModel));
                    // The subscription is kept by the view model through addDisposable, not by
                    // this listener.
                    viewModel.addDisposable(updateSubscription);
                }
            }

            ClassroomSettingsViewModel viewModel = settingsView.viewModel;
            ClassroomSettingsViewState currentState = settingsView.viewModel.stateLiveData.getValue();
            // The language comes from the view-model state, which LanguageSelectionHandler
            // updates. With no state or no choice, null is sent inside ComplexSettings.
            String sampleTaskLanguage = currentState != null ? currentState.sampleTaskLanguage : null;
            ComplexSettings complexSettings = new ComplexSettings(sampleTaskLanguage);
            // On success the result goes to SettingsSaveConsumer with the view model, and errors
            // go to ErrorPrinter instead of the error LiveData consumer used for the update.
            io.reactivex.disposables.Disposable userSubscription = viewModel.userController
                    .createUserSettings(complexSettings)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SettingsSaveConsumer<>(viewModel), ErrorPrinter.INSTANCE);
            viewModel.addDisposable(userSubscription);

            // Closes the screen right after starting both requests, and their results reach the
            // consumers above whenever the requests finish.
            settingsView.view.getHostActivity().onBackPressed();
        }
    }

    public SaveChangesClickListener(ClassroomSettingsPresenter settingsView) {
        this.settingsView = settingsView;
    }
}
