/*
 * A Koin definition function that pairs a caller-supplied StudentProfileView with a
 * StudentProfileViewModel from the scope to build a SkillsOverviewPresenter. invoke forwards to t.
 * Because both this definition and the view model's are registered as factories, each resolution
 * builds a new presenter around a new view model.
 */
package app.di;

import app.classroom.skills.overview.SkillsOverviewPresenter;
import app.classroom.skills.overview.StudentProfileViewModel;
import app.profile.interest.StudentProfileView;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a SkillsOverviewPresenter. AssignmentNetworkModuleDefinition registers this factory under
 * ProfilePresenter.
 */
public final class AssignmentCourseFactory extends Lambda implements Function2 {
    public static final AssignmentCourseFactory INSTANCE = new AssignmentCourseFactory();

    public AssignmentCourseFactory() {
        super(2);
    }

    /**
     * Parameter 0 must be a StudentProfileView. StudentProfileViewModel is resolved from the
     * scope, where the same module definition registers it.
     */
    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "<name for destructuring parameter 0>");
        // component1 reads the first definition parameter; the cast fails with ClassCastException
        // if it holds another type.
        StudentProfileView view = (StudentProfileView) ((DefinitionParameters) parameters).component1();
        StudentProfileViewModel viewModel = (StudentProfileViewModel) scope.get(Reflection.getOrCreateKotlinClass(StudentProfileViewModel.class),
                null, null);
        // For example, resolving ProfilePresenter twice yields two presenters holding two distinct
        // StudentProfileViewModel instances.
        return new SkillsOverviewPresenter(view, viewModel);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}
