/*
 * Refreshes the data consumption widgets and model when a connectivity change finds a network
 * connected. The system can create this receiver without injection, so onReceive injects itself
 * from the application context before it reads its fields.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import javax.inject.Inject;

import timber.log.Timber;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

   @Inject DataConsumptionModel dataConsumptionModel;
   @Inject DataConsumptionWidget dataConsumptionWidget;
   @Inject MobileConnection mobileConnection;

   @Override
   public void onReceive (@NonNull Context context, @NonNull Intent intent) {
      // instances created by the system have not been injected yet
      if (dataConsumptionModel == null || dataConsumptionWidget == null) {
         // Only two fields are checked; mobileConnection gets its value from the same inject call.
         Injector.fromContext(context.getApplicationContext()).inject(this);
      }
      String action = intent.getAction();
      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
         Timber.d("Connectivity change detected.");
         var networkConnected = mobileConnection.isNetworkConnected();
         // Losing the connection triggers nothing, and the widgets are refreshed before the model.
         if (networkConnected) {
            dataConsumptionWidget.refreshWidgets(context);
            dataConsumptionModel.refresh();
         }
      }
   }
}
