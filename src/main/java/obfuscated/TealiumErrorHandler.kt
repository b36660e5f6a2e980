/*
 * Exception callback that ignores the exception and logs its stored event name through a shared
 * logger instance.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class TealiumErrorHandler(eventName: String) : Lambda<Unit>(1),
    Function1<Exception, Unit> {
    private val eventName = eventName

    override fun invoke(it: Exception) {
        TealiumLogger.instance.log("Tealium-1.7.0", eventName)
    }
}
