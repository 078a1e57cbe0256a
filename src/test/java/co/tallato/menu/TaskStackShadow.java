/*
 * Lets tests that start screens through a task stack see those screens as started activities. The
 * platform's multi-activity start is routed into the shadow's own single-user path, which records
 * the intents.
 */
package co.tallato.menu;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/** Records the intents of TaskStackBuilder.startActivities(), which Robolectric's instrumentation leaves out. */
@Implements(Instrumentation.class)
public class TaskStackShadow extends ShadowInstrumentation {
    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder thread, IBinder token, Activity target,
                                            Intent[] intents, Bundle options, int userId) {
        // The user id is dropped, and zero is returned as the start result so the caller sees no
        // failure.
        execStartActivities(who, thread, token, target, intents, options);
        return 0;
    }
}
