/*
 * Holds mutable layer transform values, starting at unit scale, zero translation, rotation and
 * shadow, and a centered origin.
 */
package obfuscated

import androidx.compose.ui.graphics.TransformOrigin

internal class GraphicsLayerState {
    var scaleX: Float = 1f
    var scaleY: Float = 1f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var shadowElevation: Float = 0f
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var cameraDistance: Float = 8f
    var transformOrigin: TransformOrigin = TransformOrigin.Center
}
