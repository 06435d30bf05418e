/*
 * Wraps a refresh callback as a no-argument function that calls it if present and returns Unit.
 */
package skill.stat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshSpanAction extends Lambda implements Function0 {
    public final Function0 $onRefreshClick;

    /**
     * Only the last argument is kept; the callback is fixed at construction.
     */
    public RefreshSpanAction(SkillStatView skillStatView, String str, Function0 function0) {
        super(0);
        this.$onRefreshClick = function0;
    }

    @Override
    public Object invoke() {
        Function0 function0 = this.$onRefreshClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
