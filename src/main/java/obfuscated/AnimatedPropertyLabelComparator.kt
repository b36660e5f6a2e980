package obfuscated

import androidx.compose.animation.tooling.ComposeAnimatedProperty

/**
 * Comparator for [ComposeAnimatedProperty] that compares based on their labels.
 */
class AnimatedPropertyLabelComparator<T> : Comparator<ComposeAnimatedProperty> {
    /**
     * Orders by label only; equal labels compare as 0.
     */
    override fun compare(lhs: ComposeAnimatedProperty, rhs: ComposeAnimatedProperty): Int =
        compareValues(lhs.label, rhs.label)
}
