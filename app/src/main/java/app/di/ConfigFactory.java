/*
 * A Koin definition function that builds an AssignmentDetailsViewModel from the
 * AssignmentRepository in the receiver scope. invoke forwards to t. t null-checks both arguments,
 * leaves the parameters unread, and returns a new view model each time it runs.
 */
package app.di;

import app.data.repository.AssignmentRepository;
import app.assignment.actions.AssignmentDetailsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Despite its name, this builds an AssignmentDetailsViewModel. Its only dependency is the
 * AssignmentRepository that getChecked returns.
 */
public final class ConfigFactory extends Lambda implements Function2 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The repository is looked up by class with no qualifier, and Koin throws if the scope has
        // no such definition.
        AssignmentRepository assignmentRepository = (AssignmentRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(AssignmentRepository.class), null, null);
        return new AssignmentDetailsViewModel(assignmentRepository);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
