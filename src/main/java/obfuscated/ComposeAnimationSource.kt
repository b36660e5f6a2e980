/*
 * Empty generic interface tying a ComposeAnimation type to a state-holder type.
 */
package obfuscated

import androidx.compose.animation.tooling.ComposeAnimation

interface ComposeAnimationSource<
    T : ComposeAnimation,
    TState : ComposeAnimationStateHolder>
