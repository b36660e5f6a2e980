/*
 * Holds two separate values, LocalSpacing and LocalColors, each built from LazyValueFactory(11).
 */
package obfuscated

object EffectHolder {
    val LocalSpacing = androidx.compose.runtime.g.c(LazyValueFactory(11))
    val LocalColors = androidx.compose.runtime.g.c(LazyValueFactory(11))
}
