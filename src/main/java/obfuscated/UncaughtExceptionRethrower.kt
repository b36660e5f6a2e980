/*
 * Rethrows any non-null completion cause; a null cause completes silently.
 */
package obfuscated

internal class UncaughtExceptionRethrower: CompletionListener() {
    public override fun onCompletion(cause: Throwable?) {
        if (cause != null) {
            throw cause
        }
    }
}
