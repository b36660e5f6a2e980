package obfuscated

/** Handler that receives the cause of a completion. */
interface CompletionHandler {
  fun handle(cause: Throwable?)

  /**
   * Completion handler that forwards to a user-supplied callback.
   */
  class UserSupplied(@JvmField val callback: (Throwable?) -> Unit) : CompletionHandler {
    override fun handle(cause: Throwable?) = callback(cause)
    // Shows the callback's class and this handler's identity string, so handlers can be told apart
    // in debug output.
    override fun toString(): String = "InternalCompletionHandler.UserSupplied[" +
      "${callback.javaClass.simpleName}@${ObjectStringUtils.identityHashString(this)}]"
  }
}
