/*
 * Builds a log message naming the cancelled group, joined by HashUtil.concatWithSuffixChar with a
 * closing parenthesis appended.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class CancelGroupMessage(
    internal val group: String,
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return HashUtil.concatWithSuffixChar(
            StringBuilder("Cancelling schedules with group "),
            group,
            ')',
        )
    }
}
