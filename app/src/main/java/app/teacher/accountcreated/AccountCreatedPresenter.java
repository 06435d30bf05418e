/*
 * Drives the screen shown after account creation, where a teacher picks a role and sets four
 * boolean fields before finishing. restoreState loads the role list, from the repository cache or
 * parsed once from a bundled JSON resource. saveState then fills the view with the drop-down,
 * labels, Finish and submit listeners and a toggle-event subscription. roles and selectedRole are
 * shared with RoleSelectedFunction and ContinueClickListener, and restoreState must run first,
 * since the drop-down is built only when roles is set.
 */
package app.teacher.accountcreated;

import android.app.Activity;
import android.os.Bundle;

import com.belriria.classroom.R;
import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent;
import com.belriria.classroom.splash.AuthenticationParentActivity;
import com.belriria.network.entities.Role;

import app.base.localization.ActivityHost;
import app.data.repository.UserRepository;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.rx.DisposableManager;
import app.eventbus.EventBus;
import app.auth.createaccount.view.CreateAccountPresenterContract;
import app.auth.createaccount.view.CreateAccountViewContract;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

public final class AccountCreatedPresenter extends BaseViewStatePresenter<AccountCreatedViewState> implements CreateAccountPresenterContract {
    public CreateAccountViewContract view;
    public AccountCreatedViewModel viewModel;
    /**
     * Null until restoreState runs; after that it is never null, falling back to an empty list.
     */
    public List<Role> roles;
    /**
     * Preset in saveState, replaced by RoleSelectedFunction on each pick and read by
     * ContinueClickListener; may be null.
     */
    public Role selectedRole;

    public AccountCreatedPresenter(CreateAccountViewContract accountCreationView, AccountCreatedViewModel accountCreatedViewModel) {
        super(accountCreationView, accountCreatedViewModel);
        this.view = accountCreationView;
        this.viewModel = accountCreatedViewModel;
    }

    @Override
    public void render(AccountCreatedViewState state) {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void saveState(Bundle bundleToSave) {
        // With no roles loaded, the drop-down is skipped and selectedRole keeps its value; an
        // empty list makes first throw NoSuchElementException.
        List<Role> roles = this.roles;
        if (roles != null) {
            view.showDropDown(roles, view.getHostActivity().getResources().getString(R.string.main_role), new RoleSelectedFunction(this));
            // Preselects the first role so Finish sends a role name even if the user never opens
            // the drop-down.
            selectedRole = CollectionsKt.first(roles);
        }

        String text1 = view.getHostActivity().getResources().getString(R.string.during_my_classes);
        view.setPasswordFieldState(text1, false);
        String text2 = view.getHostActivity().getResources().getString(R.string.for_home_assignments);
        view.setEmailFieldState(text2, false);
        String text3 = view.getHostActivity().getResources().getString(R.string.to_look_for_inspiration);
        view.setNameFieldState(text3, false);
        String text4 = view.getHostActivity().getResources().getString(R.string.curious_about_product);
        view.setConfirmFieldState(text4, false);
        String finish = view.getHostActivity().getResources().getString(R.string.finish);
        // Finish runs ContinueClickListener, which checks the view and sends the metadata request.
        view.setButton(new ButtonBuilder(finish, new ContinueClickListener(this), ButtonStyle.BLUE, false, 8));
        view.setSubmitClickListener(new DashboardClickListener(this));
        DisposableManager disposables = this.disposables;
        // Toggle events are observed on the main thread, and the subscription is handed to the
        // inherited disposables manager.
        Disposable f = EventBus.listen(CheckBoxWithTextToggleEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToggleEventConsumer<CheckBoxWithTextToggleEvent>(this), Functions.ON_ERROR_MISSING);
        disposables.addDisposable(f);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Any failure, including checked IOExceptions from reading the resource, leaves unchanged
        // through rethrow.
        try {
            Activity activity = view.getHostActivity();
            AuthenticationParentActivity authenticationParentActivity = (activity instanceof AuthenticationParentActivity) ? (AuthenticationParentActivity)activity : null;
            if (authenticationParentActivity != null) {
                // Set only when the host is an AuthenticationParentActivity; other hosts are left
                // as they are.
                authenticationParentActivity.confirmExit = true;
            }

            UserRepository userController = viewModel.userController;
            // The repository caches the parsed list, so the JSON is read only while that cache is
            // null.
            List roles = userController.roles;
            if (roles == null) {
                // Parse the bundled role list once and cache it on the user controller
                Moshi.Builder builder = new Moshi.Builder();
                builder.add(new KotlinJsonAdapterFactory());
                Moshi moshi = builder.build();
                JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, Role.class));
                ClassLoader classLoader = UserRepository.class.getClassLoader();
                // Read as a classpath resource through a class loader, so no Android Context is
                // needed.
                InputStream resourceAsStream = classLoader.getResourceAsStream("res/raw/roles.json");
                Writer writer = new StringWriter();
                // Copies in 1024-char chunks until read returns -1; a 2500-char file takes reads
                // of 1024, 1024 and 452.
                char[] buffer = new char[1024];
                try {
                    Reader reader = new BufferedReader(new InputStreamReader(resourceAsStream));
                    while (true) {
                        int read = reader.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        writer.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(resourceAsStream, e);
                    }
                }
                CloseableKt.closeFinally(resourceAsStream, null);
                roles = (List) adapter.fromJson(writer.toString());
                userController.roles = roles;
            }
            // fromJson gives null for a JSON null literal; that null is cached, so the next call
            // parses again.
            this.roles = roles == null ? kotlin.collections.CollectionsKt.emptyList() : roles;
        } catch (Throwable thrown) {
            // rethrow throws by itself; its RuntimeException return type only lets this be written
            // as a throw.
            throw rethrow(thrown);
        }
    }

    @Override
    public void observeViewModel() {
        Activity activity = view.getHostActivity();
        AuthenticationParentActivity authenticationParentActivity = (activity instanceof AuthenticationParentActivity) ? (AuthenticationParentActivity)activity : null;
        if (authenticationParentActivity != null) {
            authenticationParentActivity.setToolbarVisibility(0);
        }
    }

    @Override
    public ActivityHost getView() {
        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // exception keeps its real type.
        throw (T) thrown;
    }
}
