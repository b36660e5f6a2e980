/*
 * Runs DragGestureBlock in a new coroutine scope and suspends until it and all its children
 * finish.
 */
package obfuscated

import kotlinx.coroutines.coroutineScope

public suspend fun runCoroutine(scope: DragGestureScope, listener: GestureListener) {
    coroutineScope(DragGestureBlock(scope, listener))
}
