package com.belriria.classroom.push

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric records the screens started one by one, but not those a TaskStackBuilder starts together (through
 * startActivitiesAsUser): this records those too, in order, so shadowOf(activity).nextStartedActivity returns them.
 */
@Implements(Instrumentation::class)
class TaskStackShadow : ShadowInstrumentation() {

    @Implementation
    protected fun execStartActivitiesAsUser(who: Context, contextThread: IBinder, token: IBinder?, target: Activity?,
                                            intents: Array<Intent>, options: Bundle?, userId: Int): Int {
        execStartActivities(who, contextThread, token, target, intents, options)
        return 0
    }
}
