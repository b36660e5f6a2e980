/*
 * Holds the state of an animated panel that uses shared transitions: the scope and Boolean
 * transition it animates against, plus Compose-observable slots for the current deferred
 * animation, its config and a pending result.
 */
package obfuscated

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@ExperimentalSharedTransitionApi
class AnimatedPanelState(
    val animationScope: SharedTransitionScope,
    val transition: Transition<Boolean>,
    initialState: Transition<Boolean>.DeferredAnimation<*, *>,
    config: TransitionConfig
) {
    /**
     * Backed by mutableStateOf, so composables that read targetState or config recompose when
     * either one is reassigned.
     */
    var targetState: Transition<Boolean>.DeferredAnimation<*, *> by mutableStateOf(initialState)
    var config: TransitionConfig by mutableStateOf(config)
    /**
     * A plain var, not snapshot state, so reassigning it triggers no recomposition.
     */
    var activeJob: AnimationSpecConfig = DefaultAnimationSpec
    val pendingResult: MutableState<Any?> = mutableStateOf(null)
    /**
     * Reports the transition's target rather than its current state, so this is true as soon as a
     * transition toward visible starts.
     */
    fun isVisible() = transition.targetState
}
