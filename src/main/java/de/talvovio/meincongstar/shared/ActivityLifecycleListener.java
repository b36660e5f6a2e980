/*
 * Tracks which activity is currently resumed and hands it out as a single asynchronous value. A
 * shared BehaviorSubject holds the latest resumed activity, or null once that activity pauses.
 * observeCurrentActivity skips nulls and takes the first non-null value. So a caller gets the
 * resumed activity at once, or waits until the next resume.
 */
package de.talvovio.meincongstar.shared;

import android.app.Activity;
import android.app.Application;

import obfuscated.EmptyActivityLifecycleCallbacks;

import rx.Single;
import rx.subjects.BehaviorSubject;

/**
 * Listens to lifecycle events of all activities.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {


    /**
     * Interface fields are implicitly static and final, so every user of defaultInstance shares
     * one subject. For that it must be registered with the Application.
     */
    public static ActivityLifecycleListener defaultInstance = new DefaultActivityLifecycleListener();

    /**
     * Observe the current activity.
     *
     * @return the current activity
     */
    Single<Activity> observeCurrentActivity();


    static class DefaultActivityLifecycleListener extends EmptyActivityLifecycleCallbacks implements ActivityLifecycleListener {

        /**
         * Created with no initial value, so observers wait until the first resume.
         */
        private BehaviorSubject<Activity> activitySubject = BehaviorSubject.create();

        private static Boolean isNotNull(Activity s) {
            return s != null;
        }

        @Override
        public Single<Activity> observeCurrentActivity() {
            // The subject replays its latest value, so a resumed activity is emitted immediately.
            // After a pause the replayed null is filtered out, and the Single completes on the
            // next resume.
            return activitySubject.filter(DefaultActivityLifecycleListener::isNotNull).first().toSingle();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activitySubject.onNext(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // The identity check stops a pause from clearing the subject when it already holds a
            // different, newer activity.
            if (activity == activitySubject.getValue()) {
                activitySubject.onNext(null);
            }
        }

    }

}
