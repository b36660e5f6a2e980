/*
 * Returns a fixed log message saying a contact reset is ignored while contacts are disabled.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal object ContactsResetDisabledLog : LambdaBase<String>(0),
    Function0<String> {
    override fun invoke(): String {
        return "Contacts is disabled, ignoring contact reset."
    }
}
