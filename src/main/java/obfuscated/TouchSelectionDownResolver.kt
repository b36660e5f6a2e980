/*
 * Suspending lambda that decides how a press ends: as a drag, a lift (Up) or a cancel. create
 * stores the pointer scope on a fresh instance and invoke runs it. invokeSuspend calls a gesture
 * helper with the pointer id and the shared overSlop reference, passing COROUTINE_SUSPENDED
 * through.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

@SuspendFunctionMarker(c = "androidx.compose.foundation.text.selection.SelectionGesturesKt\$touchSelectionSubsequentPress\$downResolution\$1", f = "SelectionGestures.kt", l = [284], m = "invokeSuspend")
@AnnotationD
internal class TouchSelectionDownResolver(
    private val `$pointerId`: Long,
    completion: Continuation<*>?,
    private val `$overSlop`: Ref.LongRef
) : SuspendLambdaBase(completion), TwoArgFunction<PointerEventScope, Continuation<in DownResolution>, Any?> {
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val resolver = TouchSelectionDownResolver(`$pointerId`, completion, `$overSlop`)
        // The scope is kept in a field because invokeSuspend receives only Unit.
        resolver.scope = value
        return resolver
    }

    override fun invoke(p1: PointerEventScope, p2: Continuation<in DownResolution>): Any? {
        return (create(p1, p2) as TouchSelectionDownResolver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val v = scope as PointerEventScope
        val result = androidx.compose.foundation.gestures.u.e(
            v,
            `$pointerId`,
            ComposeLambda(4, `$overSlop`),
            this
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        // 9205357640488583168 is the packed pair of NaN floats that marks an unset overSlop.
        return if (result != null && (`$overSlop`.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            DownResolution.Drag
        } else {
            val change = CollectionUtils.first(v.currentEvent().changes as List<*>) as PointerEventHit
            // Otherwise the first change of the current event decides. If it passes the
            // consumed-not-pressed check, it is consumed and the press resolves to Up; if not, it
            // resolves to Cancel.
            if (PointerChangeUtils.isConsumedNotPressed(change)) {
                change.consume()
                DownResolution.Up
            } else {
                DownResolution.Cancel
            }
        }
    }
}
