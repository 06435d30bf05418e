/*
 * Runs the refresh callback of the given SkillStatView when invoked, returning Unit.
 */
package skill.stat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkillStatRetryAction extends Lambda implements Function0 {
    public final SkillStatView this$0;

    public SkillStatRetryAction(SkillStatView skillStatView) {
        super(0);
        this.this$0 = skillStatView;
    }

    @Override
    public Object invoke() {
        // The callback is read from the view at each call, so one assigned after construction is
        // still used; null means nothing runs.
        Function0<Unit> access$getOnRefreshClick$p = this.this$0.onRefreshClick;
        if (access$getOnRefreshClick$p != null) {
            access$getOnRefreshClick$p.invoke();
        }
        return Unit.INSTANCE;
    }
}
