package obfuscated

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

/**
 * The screen transition of one navigation; null keeps the controller's default.
 */
class NavOptions2(val transition: (AnimatedContentTransitionScope<*>.() -> ContentTransform)?)
