/*
 * Continuation frame for ContactApiClient update calls; on resume it stores the value and
 * re-enters the update implementation with this frame.
 */
package obfuscated

internal class ContactUpdateContinuation(private val client: ContactApiClient, completion: ContinuationFrame) : ContinuationFrame(completion) {
   var result: Any? = null
   var label: Int = 0
   var first: Any? = null

   override fun invokeSuspend(result: Any?): Any? {
      this.result = result
      // The sign bit lets the update implementation recognise this frame as a resume rather than a
      // first call.
      this.label = this.label or Int.MIN_VALUE
      return ContactApiClient.`update$suspendImpl`(this.client, null, null, null, null, this)
   }
}
