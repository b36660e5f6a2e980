/*
 * Singleton supplier that always returns one fixed log message about failing to create an in-app
 * message from a push payload.
 */
package obfuscated

internal object LegacyInAppMessageLogFailure: () -> String {
	override fun invoke(): String = "LegacyInAppMessageManager - Unable to create in-app message from push payload"
}
