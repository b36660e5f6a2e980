package de.talvovio.meincongstar.shared.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.core.models.oauth.AuthModel;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.injection.Injector;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Reloads the logged-in customer from the network once a changed SIM card is read, so that the
 * contract, phone number and options shown match the card now in the phone.
 */
public class SimCardChangedBroadcastReceiver extends BroadcastReceiver {

   // The system's SIM state broadcast; its extra "ss" says the new state, "LOADED" once the card's
   // records are read.
   public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
   public static final String EXTRA_SIM_STATE = "ss";
   public static final String SIM_STATE_LOADED = "LOADED";

   @Inject CustomerModel customerModel;
   @Inject AuthModel authModel;

   @Override
   public void onReceive (@NonNull Context context, @NonNull Intent intent) {
      // instances created by the system have not been injected yet
      if (customerModel == null || authModel == null) {
         Injector.fromContext(context.getApplicationContext()).inject(this);
      }
      if (ACTION_SIM_STATE_CHANGED.equals(intent.getAction())
            && SIM_STATE_LOADED.equals(intent.getStringExtra(EXTRA_SIM_STATE))
            && authModel.isAuthenticated()) {
         Timber.d("SIM card changed => reloading the customer");
         customerModel.reloadCustomer().subscribe(() -> { }, e -> Timber.d(e, "Customer reload after a SIM change failed"));
      }
   }
}
