package de.talvovio.meincongstar.shared.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;
import de.talvovio.meincongstar.injection.Injector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Logs the user out when the screen is unlocked after the session expired while it was locked: the
 * time the app went to the background is recorded when the screen turns off, and the session ends
 * 20 minutes later unless permanent login is on (AuthModel.isSessionExpired).
 */
public class ScreenUnlockedBroadcastReceiver extends BroadcastReceiver {

   @Inject AuthModel authModel;

   @Override
   public void onReceive (@NonNull Context context, @NonNull Intent intent) {
      // instances created by the system have not been injected yet
      if (authModel == null) {
         Injector.fromContext(context.getApplicationContext()).inject(this);
      }
      if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
         Timber.d("Screen unlocked.");
         if (authModel.isAuthenticated() && authModel.isSessionExpired()) {
            Timber.d("Session expired while the screen was locked => logout");
            authModel.logout().subscribe();
         }
      }
   }
}
