package obfuscated

import kotlinx.coroutines.CoroutineScope

/** Animates the tab row's scroll state to [calculatedOffset]. */
fun ScrollableTabData.scrollToCalculatedOffset(calculatedOffset: Int): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(calculatedOffset, TabRowAnimations.scrollSpec)
}
