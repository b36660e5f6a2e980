package de.talvovio.meincongstar.core.ui.components

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import obfuscated.DontMergeDescendantsNode

/**
 * A modifier element that attaches a [DontMergeDescendantsNode] and provides an empty semantics configuration.
 */
class DontMergeDescendantsElement : ModifierNodeElement<DontMergeDescendantsNode>(), SemanticsModifier {

    /**
     * Creates a new instance of the [DontMergeDescendantsNode] class.
     *
     * @return The created instance of the [DontMergeDescendantsNode] class.
     */
    override fun create(): DontMergeDescendantsNode = DontMergeDescendantsNode()

    /**
     * Updates the given [DontMergeDescendantsNode]; there is nothing to update.
     *
     * @param node The node to be updated.
     */
    override fun update(node: DontMergeDescendantsNode) {
    }

    /**
     * Returns the hash code of the `DontMergeDescendantsElement` object. The hash code is
     * calculated using the hash code of the `DontMergeDescendantsElement::class.java` class.
     *
     * @return The hash code of the `DontMergeDescendantsElement` object.
     */
    override fun hashCode(): Int =
        DontMergeDescendantsElement::class.java.hashCode()

    /**
     * Check if this object is equal to another object.
     *
     * @param other The object to compare to.
     * @return `true` if this object is equal to the other object, `false` otherwise.
     */
    override fun equals(other: Any?) =
        other?.javaClass == DontMergeDescendantsElement::class.java

    /**
     * Returns a new, empty [SemanticsConfiguration].
     */
    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration()
}
