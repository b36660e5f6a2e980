/*
 * Scales a fraction: 0.5 gives percent 50 and alpha text "127".
 */
package obfuscated

import kotlin.math.roundToInt

internal fun Float.toPercent(): Int = (this * 100).roundToInt()
internal fun Float.toAlphaText(): String = (this * 255).toInt().toString()
