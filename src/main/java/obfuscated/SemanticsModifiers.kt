/*
 * Builds Compose semantics modifiers by chaining a semantics element onto the given modifier with
 * then, which returns a new modifier and leaves the input one as it was.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import java.util.concurrent.atomic.AtomicInteger

object SemanticsModifiers {
    /**
     * Atomic counter that starts at zero.
     */
    val idCounter: AtomicInteger = AtomicInteger()
    fun appendSemantics(
        modifier: Modifier,
        mergeDescendants: Boolean,
        properties: (SemanticsPropertyReceiver) -> Unit,
    ): Modifier {
        return modifier.then(
            AppendedSemanticsElement(
                properties = properties,
                mergeDescendants = mergeDescendants,
            ),
        )
    }

    /**
     * Unlike appendSemantics, this clears the semantics of descendants and sets only the given
     * properties.
     */
    fun clearAndSetSemantics(modifier: Modifier, properties: (SemanticsPropertyReceiver) -> Unit): Modifier {
        return modifier.then(ClearAndSetSemanticsElement(properties))
    }
}
