/*
 * Opens the configured activity for a product-change deep link, adding a boolean true extra keyed
 * by the PRODUCTCHANGE deep link name to the intent before launching through the task stack.
 */
package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener;
import de.talvovio.meincongstar.features.deeplink.DeepLinks;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent;

import rx.Completable;

public class ProductChangeDeepLinkOpener extends DeepLinkOpener {

    public ProductChangeDeepLinkOpener(Class<? extends BaseActivity> activityClass) {
        super(activityClass);
    }

    @Override
    public Completable open(Context context, Uri data, TaskStackBuilder taskStackBuilder, AbstractTrackedEvent trackedEvent) {
        Intent intent = new Intent(context, getActivityClass());

        // The key is the enum constant's toString value, so a receiving activity must read that
        // same key.
        intent.putExtra(DeepLinks.PRODUCTCHANGE.toString(), true);

        launchActivity(context, data, taskStackBuilder, getActivityClass(), intent);

        // The Completable comes from Completable.a() after launchActivity has returned;
        // trackedEvent is not used here.
        return Completable.a();
    }
}
