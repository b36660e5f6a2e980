/*
 * Holds a fixed string and, when invoked on a semantics receiver, sets that string as its content
 * description, so the object can be used as a semantics block.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SetContentDescriptionLambda(private val startContentDescription: String) :
        Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = startContentDescription
    }
}
