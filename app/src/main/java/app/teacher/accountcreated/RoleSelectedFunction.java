/*
 * Drop-down callback that stores each picked item on the presenter.
 */
package app.teacher.accountcreated;

import com.belriria.network.entities.DropDownItemData;
import com.belriria.network.entities.Role;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoleSelectedFunction extends Lambda implements Function1 {

    public final AccountCreatedPresenter presenter;

    public RoleSelectedFunction(AccountCreatedPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object p1) {
        DropDownItemData it = (DropDownItemData) p1;
        // An item that is not a Role sets null, which ContinueClickListener replaces with an
        // empty-name role.
        presenter.selectedRole = ((it instanceof Role) ? (Role) it : null);
        // Returns Unit as Function1 requires.
        return Unit.INSTANCE;
    }
}
