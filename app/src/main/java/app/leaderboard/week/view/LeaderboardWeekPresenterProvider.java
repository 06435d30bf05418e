package app.leaderboard.week.view;

import android.content.ComponentCallbacks;

import t.z.b.Function0;
import t.z.c.Lambda;
import t.z.c.Reflection;

/**
 * Initializer for the fragment's Lazy. It resolves a LeaderboardWeekPresenterContract for the
 * given component and hands over the qualifier and the parameter factory.
 */
public final class LeaderboardWeekPresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final l0.b.b.n.a qualifier;
    public final Function0 parametersFactory;

    public LeaderboardWeekPresenterProvider(ComponentCallbacks componentCallbacks, l0.b.b.n.a qualifier, Function0 parametersFactory) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = null;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // The contract type is the lookup key, so the registered presenter must implement it.
        return t.a.a.a.u0.m.l1.a.S(componentCallbacks).a.c().a(Reflection.a(LeaderboardWeekPresenterContract.class), this.qualifier, this.parametersFactory);
    }
}
