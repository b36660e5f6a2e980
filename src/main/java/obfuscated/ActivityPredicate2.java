/*
 * Tests an activity against a payload, with the branch picked by kind. Kind 0 casts the payload to
 * the layout ui class a and passes only when that class's static lookup b returns non-null for the
 * activity, logging an error otherwise. Every other kind casts the payload to a lifecycle holder
 * and passes only when the activity is the very instance it holds. Kind and payload must agree,
 * since each branch casts the payload to its own type.
 */
package obfuscated;

import android.app.Activity;

import com.urbanairship.UALog;

import java.util.HashMap;

public final class ActivityPredicate2 implements ValuePredicate {
    /**
     * Selects the branch in apply: 0 runs the lookup check, and any other value runs the identity
     * check.
     */
    public final int kind;

    public final Object payload;

    public ActivityPredicate2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) obj;
                com.urbanairship.android.layout.ui.a bannerAdapter = (com.urbanairship.android.layout.ui.a) this.payload;
                HashMap sharedMap = com.urbanairship.android.layout.ui.a.p;
                ParameterChecks.checkNotNull(bannerAdapter, "this$0");
                ParameterChecks.checkNotNull(activity, "activity");
                try {
                    // A non-null result counts as success; null is logged and yields false.
                    if (com.urbanairship.android.layout.ui.a.b(activity) != null) {
                        return true;
                    }
                    UALog.e("BannerAdapter - Unable to display in-app message. No view group found.");
                    return false;
                } catch (Exception e) {
                    UALog.e("Failed to find container view.", e);
                    return false;
                }
            default:
                Activity previousActivity = (Activity) obj;
                ActivityLifecycleHolder holder = (ActivityLifecycleHolder) this.payload;
                ParameterChecks.checkNotNull(holder, "this$0");
                ParameterChecks.checkNotNull(previousActivity, "activityToCheck");
                // Reference identity, not equals: only the same activity instance that the holder
                // keeps matches.
                return previousActivity == holder.activity;
        }
    }
}
