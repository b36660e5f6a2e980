/*
 * Holds resumption state for ContactApiClient.performDisassociate. invokeSuspend stores the
 * incoming result, sets the sign bit of label, and calls performDisassociate again with null
 * arguments and this continuation.
 */
package obfuscated

/**
 * Coroutine state holder for ContactApiClient.performDisassociate.
 */
@CoroutineDebugInfo(
    c = "com.urbanairship.contacts.ContactApiClient",
    f = "ContactApiClient.kt",
    l = [435],
    m = "performDisassociate",
)
internal class ContactDisassociateContinuation(
    private val client: ContactApiClient,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  var L0: Any? = null
  var label: Int = 0
  var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return client.performDisassociate(null, null, this)
  }
}
