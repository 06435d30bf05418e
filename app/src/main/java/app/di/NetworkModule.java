package app.di;

/**
 * Holds a single module, built once when this class is first initialized.
 */
public final class NetworkModule {
    // Module built from the definitions registered by NetworkDefinition
    public static final l0.b.b.l.a module = t.a.a.a.u0.m.l1.a.u0(false, false, NetworkDefinition.INSTANCE, 3);
}
