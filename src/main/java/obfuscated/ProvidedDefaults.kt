/*
 * Holds one static value, the result of passing SwitchSupplier(14) to g.c.
 */
package obfuscated

object ProvidedDefaults {
    @JvmField
    val defaultLocal = androidx.compose.runtime.g.c(SwitchSupplier(14))
}
