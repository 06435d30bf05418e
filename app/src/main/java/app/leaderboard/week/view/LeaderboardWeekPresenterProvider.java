/*
 * Function0 that resolves LeaderboardWeekPresenterContract from the Koin container of the given
 * component. It passes on the qualifier and the parameters factory. The fragment's lazy presenter
 * field invokes it once, on first access.
 */
package app.leaderboard.week.view;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LeaderboardWeekPresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parametersFactory;

    public LeaderboardWeekPresenterProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parametersFactory) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Koin calls parametersFactory while building the presenter, which is how the fragment
        // reaches its constructor.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(LeaderboardWeekPresenterContract.class), this.qualifier, this.parametersFactory);
    }
}
