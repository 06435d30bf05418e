package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new LeaderboardComponent on every call from the AppComponent taken from the scope.
 */
public final class ExerciseDefinition extends Lambda implements Function2 {
    public static final ExerciseDefinition instance = new ExerciseDefinition();

    public ExerciseDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        AppComponent appComponent = (AppComponent) e.c.b.a.a.c((l0.b.b.p.a) receiver, "$receiver",
                (l0.b.b.m.a) it, "it", AppComponent.class, null, null);
        return new LeaderboardComponent(appComponent);
    }
}
