/*
 * Holds the suspended state of awaitDown and resumes it: invokeSuspend stores the resumed result,
 * sets the top bit of label and calls awaitDown again with this object, passing null as its first
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
    f = "SelectionGestures.kt",
    l = [432],
    m = "awaitDown"
)
internal class AwaitDownContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var cachedOwner: Any? = null

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return awaitDown(null, this)
    }
}
