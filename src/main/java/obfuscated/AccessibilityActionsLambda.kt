/*
 * Semantics callback that assigns the captured list of custom accessibility actions to the
 * receiver's customActions property, once for each invocation.
 */
package obfuscated

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

// Semantics block that sets the given custom accessibility actions
internal class AccessibilityActionsLambda(
	private val customAccessibilityAction: kotlin.collections.List<androidx.compose.ui.semantics.CustomAccessibilityAction>
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), kotlin.jvm.functions.Function1<SemanticsPropertyReceiver, kotlin.Unit> {
	override fun invoke(p1: SemanticsPropertyReceiver) {
		val list = this.customAccessibilityAction
		// The same list instance is assigned each time the block runs.
		p1.customActions = list
	}
}
