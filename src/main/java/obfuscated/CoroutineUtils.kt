/*
 * Calls function(c, e) and rethrows whatever it throws, first passing that throwable and e to
 * ThrowableSupport.addSuppressed when e is non-null and a different object.
 */
package obfuscated

internal suspend fun invokeSuspendingCatching(
    c: ValueCollector, function: suspend (ValueCollector, Throwable?) -> Unit, e: Throwable?,
) {
  try {
    function(c, e)
  } catch (t: Throwable) {
    if (e != null && e !== t) {
      ThrowableSupport.addSuppressed(t, e)
    }
    throw t
  }
}
