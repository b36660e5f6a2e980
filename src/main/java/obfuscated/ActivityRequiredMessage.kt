/*
 * Supplies, as a no-argument callable, the fixed error text used when no Activity exists.
 */
package obfuscated

object ActivityRequiredMessage : () -> String {
    override fun invoke(): String = "Airship Embedded Views must be hosted by an Activity! Current Activity is null."
}
