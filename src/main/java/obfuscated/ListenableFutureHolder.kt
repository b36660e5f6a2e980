/*
 * Implements CompletionHandle, exposing the PendingResult it is built with as future.
 */
package obfuscated

internal class ListenableFutureHolder(coroutineContext: OwnerContext, val future: PendingResult) : CompletionHandle
