/*
 * Zero-argument callback that passes null to the pager view's setGestureListener.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class ClearGestureListener(
	private val pagerView: PagerView
) : Lambda<Unit>(0), () -> Unit {
	override fun invoke() {
		pagerView.setGestureListener(null)
	}
}
