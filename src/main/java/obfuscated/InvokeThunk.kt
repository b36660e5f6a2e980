/*
 * Runs the given block at once on the calling thread.
 */
package obfuscated

internal object InvokeThunk : Function1<Function0<Unit>, Unit> {
  override fun invoke(block: Function0<Unit>) {
    block.invoke()
  }
}
