/*
 * Joins a SuspendContinuation of R and a Waiter into one interface type.
 */
package obfuscated

interface TypedResultHandler<R> : SuspendContinuation<R>, Waiter
