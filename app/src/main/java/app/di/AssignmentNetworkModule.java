package app.di;

/**
 * The module is built once, when the class initializes, from
 * AssignmentNetworkModuleDefinition.INSTANCE.
 */
public final class AssignmentNetworkModule {
    public static final l0.b.b.l.a module = t.a.a.a.u0.m.l1.a.u0(false, false,
            AssignmentNetworkModuleDefinition.INSTANCE, 3);
}
