/*
 * Holds the inputs for extending a push notification: the application context of the given
 * context, the push message, and a listener the constructor leaves null.
 */
package obfuscated;

import android.content.Context;

import com.urbanairship.push.PushMessage;

public class PushNotificationArgs implements NotificationSupport.Extender {
    public final Context appContext;
    public final PushMessage message;
    public NotificationSupport.Element listener;

    public PushNotificationArgs(Context context, PushMessage message) {
        this.appContext = context.getApplicationContext();
        this.message = message;
    }
}
