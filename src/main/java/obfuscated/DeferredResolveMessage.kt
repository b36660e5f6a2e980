/*
 * Builds a log message naming the held schedule's state, which is read only when the message is
 * invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeferredResolveMessage(
    private val schedule: Schedule,
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "Resolving deferred ${schedule.state}"
}
