package obfuscated

import androidx.compose.ui.Modifier

/**
 * Adds what other() builds only when condition is true; otherwise this is returned unchanged.
 */
inline fun Modifier.thenIf(condition: Boolean, other: Modifier.() -> Modifier): Modifier =
    if (condition) this.then(Modifier.other()) else this
