/*
 * Adapts a span function that also receives the item to the two-argument span callback of a lazy
 * grid.
 */
package obfuscated

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.functions.Function3

class GridItemSpanLambda protected constructor() : LambdaBase<GridItemSpan>(2),
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    /**
     * Both fields must be set before invoke, and the index must lie within items.
     */
    lateinit var items: List<Any?>

    lateinit var span: Function3<LazyGridItemSpanScope, Int, Any?, GridItemSpan>

    /** Returns the span of the item at the given index. */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, index, items[index])
    }
}
