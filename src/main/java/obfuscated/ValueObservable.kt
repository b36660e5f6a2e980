/*
 * Combines a value sink and a coroutine scope in one interface.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

interface ValueObservable<T> : ValueSink<T>, CoroutineScope
