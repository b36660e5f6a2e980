/*
 * Returns the given NotificationAction unchanged, throwing NullPointerException through !! when it
 * is null.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object NonNullIdentity : Lambda<NotificationAction>(1), Function1<NotificationAction?, NotificationAction> {
    override fun invoke(it: NotificationAction?): NotificationAction {
        return it!!
    }
}
