/*
 * Timber tree that forwards warnings and more severe log calls to Crashlytics while event tracking
 * is enabled. Each message is prefixed with a level name and a hash of the stored access token.
 * Error-level calls that carry a throwable are also recorded as exceptions.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import java.util.Locale;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

   private final SharedPreferences prefs;
   private final CrashlyticsCore crashlytics;
   private final StringHasher hasher;

   public CrashlyticsTree (SharedPreferences prefs,
         CrashlyticsCore crashlyticsCore,
         StringHasher hasher) {
      this.prefs = prefs;
      this.crashlytics = crashlyticsCore;
      this.hasher = hasher;
   }

   @Override
   protected void log (int priority, String tag, String message, Throwable throwable) {
      // Drops VERBOSE, DEBUG and INFO. A missing preference counts as tracking enabled.
      if (priority < Log.WARN || !isEventTrackingEnabled()) {
         return;
      }
      var levelName = levelName(priority);
      String formattedMessage;
      // If reading, hashing or formatting fails, that exception is sent on its own and the message
      // is logged without the hash, so the log line still goes out.
      try {
         // the access token is only logged as a hash
         var accessToken = prefs.getString("access_token", "");
         var tokenHash = accessToken == null ? "null" : hasher.hash(accessToken, null);
         formattedMessage = String.format(Locale.US,
               "Logged %s for session with access token %s: %s",
               levelName, tokenHash, message);
      } catch (Exception e) {
         crashlytics.logException(e);
         formattedMessage = String.format(Locale.US,
               "Logged %s but could not hash access token: %s", levelName,
               message);
      }
      crashlytics.log(formattedMessage);

      // For warnings only the text is kept, even when a throwable is passed.
      if (priority >= Log.ERROR && throwable != null) {
         crashlytics.logException(throwable);
      }
   }

   protected boolean isEventTrackingEnabled () {
      return prefs.getBoolean("EVENT_TRACKING_ENABLED_PREFERENCE_KEY", true);
   }

   private String levelName (int priority) {
      String name;
      switch (priority) {
         case Log.WARN: {
            name = "warning";
            break;
         }
         case Log.ERROR: {
            name = "error";
            break;
         }
         case Log.ASSERT: {
            name = "critical failure";
            break;
         }
         // After the WARN filter, only priorities above ASSERT can reach this branch.
         default: {
            name = "incident";
         }
      }
      return name;
   }
}
