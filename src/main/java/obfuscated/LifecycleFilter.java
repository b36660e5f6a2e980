/*
 * Forwards activity lifecycle events to a delegate only for activities that the predicate accepts.
 * Each of the seven callbacks first calls the filter with the activity. When the filter returns
 * true, the callback passes the same arguments to the matching delegate method; otherwise the
 * event is dropped with no other effect. The filter is asked again on every event, so one activity
 * can be forwarded for some events and not for others if the predicate's answer changes.
 */
package obfuscated;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleFilter implements ActivityLifecycleListener {
    public final ActivityLifecycleDelegate delegate;
    public final ValuePredicate filter;

    public LifecycleFilter(ActivityLifecycleDelegate delegate, ValuePredicate filter) {
        this.delegate = delegate;
        this.filter = filter;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityDestroyed(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityResumed(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is passed on as the same Bundle object, so any values the delegate puts into it
        // are saved with the activity.
        if (this.filter.apply(activity)) {
            this.delegate.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityStarted(activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (this.filter.apply(activity)) {
            this.delegate.onActivityStopped(activity);
        }
    }
}
