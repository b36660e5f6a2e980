/*
 * Holds the suspended state of ContactApiClient.performResend. Its p method stores the resumed
 * result, sets the label's top bit and calls performResend again with this object.
 */
package obfuscated

@JQ1(c = "com.urbanairship.contacts.ContactApiClient", f = "ContactApiClient.kt", l = [466], m = "performResend")
internal class PerformResendContinuation(
   private val contactApiClient: ContactApiClient,
   completion: Bp1?,
) : Bp1(completion) {
   @JvmField
   var `L$0`: Any? = null
   @JvmField
   var label: Int = 0
   @JvmField
   var result: Any? = null

   override fun p(result: Any?): Any? {
      this.result = result
      this.label = this.label or Int.MIN_VALUE
      val d = ContactApiClient.d
      val `$result`: Any? = this.contactApiClient.performResend(null, this)
      return `$result`
   }
}
