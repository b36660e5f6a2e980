/*
 * Opens ServiceActivity from a deep link, passing the screen's name and link resources as a
 * UrlItem extra.
 */
package de.talvovio.meincongstar.features.helpandservice.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;
import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener;
import de.talvovio.meincongstar.features.helpandservice.UrlItem;
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent;

import rx.Completable;

public class ServiceDeepLinkOpener extends DeepLinkOpener {

    private final int nameRes;
    private final int linkRes;

    public ServiceDeepLinkOpener(@StringRes int nameRes, @StringRes int linkRes) {
        super(ServiceActivity.class);
        this.nameRes = nameRes;
        this.linkRes = linkRes;
    }

    @Override
    public Completable open(Context resolvingContext,
                            Uri incomingUri,
                            TaskStackBuilder rootTaskStackBuilder,
                            AbstractTrackedEvent trackedEvent) {

        final Intent targetIntent = new Intent(resolvingContext, getActivityClass());
        // The UrlItem is built from the resource ids given to the constructor, so every link this
        // opener handles shows the same item.
        targetIntent.putExtra("EXTRA SHOW URL ITEM", new UrlItem(nameRes, linkRes));
        launchActivity(resolvingContext, incomingUri, rootTaskStackBuilder, getActivityClass(), targetIntent);

        // Completes at once, so an exception from launchActivity escapes open before any
        // Completable is returned.
        return Completable.complete();
    }
}
