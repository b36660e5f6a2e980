/*
 * Function0 that, when invoked, passes its activity to ActivityHelper.perform when the activity is
 * non-null, and then returns Unit.
 */
package obfuscated;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {

    public final int variant;

    public final Activity activity;

    public ActivityCallback(Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 and every other value run identical code, so variant has no effect on the
        // outcome.
        switch (this.variant) {
            case 0:
                Activity activity = this.activity;
                if (activity != null) {
                    ActivityHelper.perform(activity);
                }
                return Unit.INSTANCE;
            default:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    ActivityHelper.perform(activity2);
                }
                return Unit.INSTANCE;
        }
    }
}
