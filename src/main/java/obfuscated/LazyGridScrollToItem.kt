/*
 * Suspending lambda that scrolls a grid to an item. invoke builds a fresh copy through create and
 * runs it. invokeSuspend applies the captured index and offset to the grid scroll state and
 * returns Unit without ever suspending.
 */
package obfuscated

import kotlin.coroutines.Continuation

@SuspendFunctionMarker(c = "androidx.compose.foundation.lazy.grid.LazyGridState\$scrollToItem\$2", f = "LazyGridState.kt", l = [], m = "invokeSuspend")
internal class LazyGridScrollToItem(
    private val `$this_scroll`: GridScrollState,
    private val `$index`: Int,
    private val `$scrollOffset`: Int,
    continuation: Continuation<*>?
) : CoroutineLambda(2, continuation),
    TwoArgFunction<FloatTransform, Continuation<in Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        val lambda =
            LazyGridScrollToItem(
                `$this_scroll`,
                `$index`,
                `$scrollOffset`,
                completion
            )
        return lambda
    }

    override fun invoke(p1: FloatTransform, p2: Continuation<in Unit>): Any? {
        // The FloatTransform argument reaches create but is not stored by the new instance.
        return (create(p1, p2) as LazyGridScrollToItem)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        `$this_scroll`.applyScrollToItem(
            `$index`,
            `$scrollOffset`
        )
        return Unit
    }
}
