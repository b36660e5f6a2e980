/*
 * Keeps one shared ModuleHolder built from ProviderLambda(5) and exposes it as a static field.
 */
package obfuscated

object SharedStateHolder {
    @JvmField
    val sharedInstance = ModuleHolder(ProviderLambda(5))
}
