/*
 * Launches setup, fade-in and finish coroutines for one RippleAnimation in the scope; returns only
 * the third Job, so cancelling it leaves the first two running.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.rippleFadeInCoroutine2(rippleAnimation: RippleAnimation): Job {
    this.launch {
        RippleFadeInSetup(rippleAnimation)
    }
    this.launch {
        RippleFadeInCoroutine(rippleAnimation)
    }
    return this.launch {
        RippleFadeInFinish(rippleAnimation)
    }
}
