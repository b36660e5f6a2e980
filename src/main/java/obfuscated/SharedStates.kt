/*
 * Declares two top-level values, built from LocalDefaults(2) and StateDefaults(0).
 */
@file:GeneratedMarker

package obfuscated

val sharedFlow = StaticValueHolder(LocalDefaults(2))

val sharedState = androidx.compose.runtime.g.c(StateDefaults(0))
