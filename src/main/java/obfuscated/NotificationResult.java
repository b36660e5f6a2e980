/*
 * Pairs a Notification with an importance value.
 */
package obfuscated;

import android.app.Notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationResult
{

    public final Notification notification;
    public final int importance;

    public NotificationResult(Notification notification1, int i)
    {
        notification = notification1;
        // The default applies only when both are empty: a null notification with importance 0 gets
        // 2, while a non-null notification keeps 0.
        if (notification1 == null && i == 0)
        {
            importance = 2;
        } else
        {
            importance = i;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Priority {}
}
