/*
 * Holds shared defaults: a spring spec and a fixed squared-cloud height.
 */
package obfuscated

import androidx.compose.ui.unit.dp

object DefaultSettings3 {

    val DefaultSpacing = SpringSpecImpl<Any?>(7, null)
    val DefaultHeightOfSquaredCloud = 125.dp
}
