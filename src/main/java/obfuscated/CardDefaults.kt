/*
 * Holds fixed card sizing and shape values; containerSize equals defaultSize, which is 96 dp.
 */
package obfuscated

import androidx.compose.ui.unit.dp

@DataClassAnnotation
object CardDefaults {
    val defaultSize = 96.0.dp

    val containerSize = defaultSize

    val cornerShape = ShapeToken.CornerExtraLarge
}
