package obfuscated

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

/**
 * The screen transition of one navigation; null keeps the controller's default.
 */
class NavTransition(val transition: (AnimatedContentTransitionScope<*>.() -> ContentTransform)?)
