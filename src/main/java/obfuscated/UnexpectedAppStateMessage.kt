/*
 * When invoked, builds an error message that includes the given app state number.
 */
package obfuscated

import kotlin.jvm.functions.Function0

private class UnexpectedAppStateMessage(val appState: Int) : Function0<String> {
    override fun invoke(): String {
        return "Unexpected app state $appState "
    }
}
