/*
 * Holds the repository that the presenter and Finish listener use, and seeds the screen's state at
 * construction.
 */
package app.teacher.accountcreated;

import com.belriria.network.entities.Role;

import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

public final class AccountCreatedViewModel extends BaseViewModel<AccountCreatedViewState> {
    /**
     * Shared with the presenter as the role-list cache and with ContinueClickListener for the
     * token client.
     */
    public UserRepository userController;

    public AccountCreatedViewModel(UserRepository userController) {
        super();
        this.userController = userController;
        AccountCreatedViewState calculatedState = new AccountCreatedViewState(false, 1);
        // Mask 1 forces isLoading to true despite the false argument.
        this.stateLiveData.setValue(calculatedState);

        Role[] roleData = {
            new Role("0", "Highschool teacher"),
            new Role("1", "Teacher type 2"),
            new Role("2", "Teacher type 3"),
            new Role("3", "Teacher type 4")
        };
        kotlin.collections.CollectionsKt.listOf(roleData);

        kotlin.collections.CollectionsKt.listOf(new String[]{"Highschool teacher", "Teacher type 2", "Teacher type 3", "Teacher type 4"});
    }
}
