/*
 * Lazily supplied log message, shared through one INSTANCE so no new object is needed per use.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class ContactsDisabledMessage : LambdaBase<String>(0), Function0<String> {

    override fun invoke(): String {
        return "Ignoring Email registration while contacts are disabled."
    }

    companion object {
        @JvmField
        val INSTANCE = ContactsDisabledMessage()
    }
}
