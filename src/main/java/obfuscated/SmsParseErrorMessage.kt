/*
 * Shared singleton supplier returning a fixed message for a failed SMS validation-response parse.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class SmsParseErrorMessage : Lambda<String>(0), () -> String {
	companion object {
		@JvmField
		val INSTANCE = SmsParseErrorMessage()
	}
	override fun invoke(): String {
		return "Failed to parse SMS validation response!"
	}
}
