/*
 * Both modifiers clip content through a graphics layer, and clipToRectangle keeps the layer's
 * default rectangle shape.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.clipWithShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

fun Modifier.clipToRectangle(): Modifier = graphicsLayer(clip = true)
