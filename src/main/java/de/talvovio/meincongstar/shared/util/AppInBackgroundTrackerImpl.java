/*
 * Tracks whether the app is in the foreground, starting in the background state. The constructor
 * registers three sources that feed one flag. A UI-hidden memory trim or a screen-off broadcast
 * sets the flag and stores the current time in a preference. An activity resume clears the flag
 * and pushes a value to subscribers. Only the switch to the foreground emits; going to the
 * background changes the flag and the timestamp without emitting.
 */
package de.talvovio.meincongstar.shared.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp;

import javax.inject.Inject;

import obfuscated.EmptyActivityLifecycleCallbacks;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class AppInBackgroundTrackerImpl extends BroadcastReceiver implements
      ComponentCallbacks2,
      AppInBackgroundTracker {

   private static final String TAG = "AppInBackgroundTrackerImpl";

   private final Clock clock;
   /**
    * Starts true so that the first activity resume counts as a transition and emits.
    */
   private boolean inBackground = true;
   /**
    * A PublishSubject delivers only values emitted after subscription and never replays the
    * current state.
    */
   private PublishSubject<Boolean> backgroundSubject = PublishSubject.create();
   private final Preference<LocalDateTime> lastBackgroundTimestamp;

   @Inject
   public AppInBackgroundTrackerImpl (TalvovioApp app,
         Clock clock,
         @AppGoesToBGLastTimestamp Preference<LocalDateTime> lastBackgroundTimestamp) {
      this.clock = clock;
      this.lastBackgroundTimestamp = lastBackgroundTimestamp;
      // Callbacks are registered here, so resumes that happen before this tracker is built go
      // unseen.
      app.registerActivityLifecycleCallbacks(new AppInBackgroundLifecycleCallback());
      app.registerComponentCallbacks(this);
      app.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
   }

   @Override
   public boolean isInBackground () {
      return inBackground;
   }

   @Override
   public void onTrimMemory (int i) {
      // Other trim levels are ignored. Unlike the screen-off path, this stores the timestamp even
      // when the app is already in the background.
      if (i == TRIM_MEMORY_UI_HIDDEN) {
         Timber.tag(TAG).d("app went to background");
         lastBackgroundTimestamp.set(LocalDateTime.now(clock));
         inBackground = true;
      }
   }

   @Override
   public void onReceive (Context context, Intent intent) {
      String action = intent.getAction();
      if (Intent.ACTION_SCREEN_OFF.equals(action)) {
         Timber.tag(TAG).d("screen locked => app went to background");
         // only record the timestamp if the app was still in the foreground
         if (!isInBackground()) {
            lastBackgroundTimestamp.set(LocalDateTime.now(clock));
         }
         inBackground = true;
      }
   }

   @Override
   public Observable<Boolean> observeInBackground () {
      return backgroundSubject;
   }

   @Override
   public void onConfigurationChanged (Configuration configuration) {

   }

   @Override
   public void onLowMemory () {

   }

   private class AppInBackgroundLifecycleCallback extends EmptyActivityLifecycleCallbacks {

      @Override
      public void onActivityResumed (Activity activity) {
         if (inBackground) {
            Timber.tag(TAG).d("app went to foreground");
            inBackground = false;
            // Emits true on the switch to the foreground. Further resumes while in the foreground
            // emit nothing.
            backgroundSubject.onNext(true);
         }

      }
   }
}
