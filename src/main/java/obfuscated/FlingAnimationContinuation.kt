/*
 * Continuation for ScrollingLogic.doFlingAnimation. It stores the resumed result and sets the sign
 * bit of label to mark a resumption. It then re-enters doFlingAnimation, passing itself.
 */
package obfuscated

@DebugMetadata(c = "androidx.compose.foundation.gestures.ScrollingLogic", f = "Scrollable.kt", l = [800], m = "doFlingAnimation-QWom1Mo")
internal class FlingAnimationContinuation(
	@JvmField val `this$0`: ScrollingLogic, bp: ContinuationImpl
) : ContinuationImpl(bp) {
	@JvmField
	var `L$0`: Any? = null

	@JvmField
	var label = 0

	@JvmField
	var result: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		label = label or Int.MIN_VALUE
		return `this$0`.doFlingAnimation(0L, this)
	}
}
