/*
 * Bundles a service interface, a client callback and a ComponentName into one object whose
 * references are fixed at construction. EmptyCallback is a service Stub in which every operation
 * does nothing, answering false, 0 or null where a value is expected.
 */
package obfuscated;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class SessionToken {
    public final ICustomTabsService service;
    public final CustomTabsCallback callback;
    public final ComponentName componentName;

    /**
     * All thirteen overridden methods have empty bodies or return a constant, so instances keep no
     * state and ignore their arguments.
     */
    public static class EmptyCallback extends ICustomTabsService.Stub {
        @Override
        public final boolean requestNavigation(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) {
            return false;
        }

        @Override
        public final void keepAlive(CustomTabsCallback customTabsCallback, Bundle bundle) {
        }

        @Override
        public final Bundle getExtraCommand(String str, Bundle bundle) {
            return null;
        }

        @Override
        public final boolean requestPostMessage(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) {
            return false;
        }

        @Override
        public final boolean validateRelationship(CustomTabsCallback customTabsCallback, Uri uri) {
            return false;
        }

        @Override
        public final boolean warmup(long j) {
            return false;
        }

        @Override
        public final boolean newSession(CustomTabsCallback customTabsCallback) {
            return false;
        }

        @Override
        public final int requestPostMessageChannel(CustomTabsCallback customTabsCallback, String str, Bundle bundle) {
            // The one int-returning operation reports 0.
            return 0;
        }

        @Override
        public final boolean receiveCallback(CustomTabsCallback customTabsCallback, Bundle bundle) {
            return false;
        }

        @Override
        public final boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) {
            return false;
        }

        @Override
        public final boolean prefetchUrl(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) {
            return false;
        }

        @Override
        public final boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List list) {
            return false;
        }

        @Override
        public final void setSessionToken(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) {
        }
    }

    /**
     * Declares no members; it serves only as a type.
     */
    @Keep
    public static class Marker {
    }

    /**
     * Stores the three arguments as given, with no null checks; the fields are final, so a token
     * never switches to another service, callback or component afterwards.
     */
    public SessionToken(ICustomTabsService iCustomTabsService, CustomTabsCallback customTabsCallback, ComponentName componentName) {
        this.service = iCustomTabsService;
        this.callback = customTabsCallback;
        this.componentName = componentName;
    }
}
