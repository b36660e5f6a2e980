/*
 * Holds the suspended state of ButtonModel.evaluateClickBehaviors for one receiver and re-enters
 * that function with itself when resumed.
 */
package obfuscated

import android.view.View

internal class EvaluateClickBehaviorsContinuation(
  private val receiver: ButtonModel<View, ActionRequest>,
  completion: CoroutineContinuation,
) : ContinuationBase(completion) {
    @JvmField
    internal var `L$0`: Any? = null

    @JvmField
    internal var result: Any? = null

    @JvmField
    internal var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        label = label or Int.MIN_VALUE
        return ButtonModel.evaluateClickBehaviors(receiver, null, this)
    }
}
