/*
 * A semantics lambda object that sets the node's test tag to testTag, or to fallbackTag when
 * testTag is null.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class SetTestTagSemantics(
    private val testTag: String?,
    private val fallbackTag: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = testTag ?: fallbackTag
    }
}
