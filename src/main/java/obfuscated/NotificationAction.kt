/*
 * Pairs a title with a PendingIntent and throws at construction when the title is empty; its
 * nested holder, builder and companion are empty.
 */
package obfuscated

import android.app.PendingIntent

public class NotificationAction(
    public val title: CharSequence,
    public val intent: PendingIntent
)
{
    init
    {
        require(title.length > 0) { "title must not be empty" }
    }

    public object DefaultsHolder

    public class ActionBuilder

    public companion object
}
