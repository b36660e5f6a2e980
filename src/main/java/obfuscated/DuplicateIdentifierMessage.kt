/*
 * Supplies a fixed log message text when invoked; the companion initializer creates one instance
 * and discards it.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DuplicateIdentifierMessage : Lambda<String>(0), Function0<String> {
    companion object {
        init {
            DuplicateIdentifierMessage()
        }
    }

    override fun invoke(): String {
        return "Skipping analytics event addition for duplicate associated identifiers."
    }
}
