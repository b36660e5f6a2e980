package obfuscated

/** Cancels the pending awaiter of [handlerCoroutine] and clears it. */
internal class CancelHandler2(
  private val handlerCoroutine: HandlerHost.HandlerCoroutine<Any?>
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    // Cancels first, then clears, so a later cancel on this handler finds no awaiter and does
    // nothing.
    handlerCoroutine.awaiter?.cancel(cause)
    handlerCoroutine.awaiter = null
  }
}
