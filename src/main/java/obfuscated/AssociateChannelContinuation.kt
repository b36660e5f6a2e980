/*
 * Continuation frame for a ContactManager associate-channel call; each resume stores the value and
 * re-enters performAssociateChannel with this frame.
 */
package obfuscated

internal class AssociateChannelContinuation(private val manager: ContactManager, completion: ContinuationFrame) : ContinuationFrame(completion) {
   var label: Int = 0
   var result: Any? = null
   var first: Any? = null
   var second: Any? = null
   var third: Any? = null

   override fun invokeSuspend(result: Any?): Any? {
      this.result = result
      // The sign bit in the label flags the call as a resume of this frame.
      this.label = this.label or Int.MIN_VALUE
      return this.manager.performAssociateChannel(null, this)
   }
}
