/*
 * Interface offering indexed and keyed dispatch, both taking optional content and a required
 * ComposeLayout.
 */
package obfuscated

@ScopeMarker
interface DispatchTarget {
    fun dispatchIndexed(count: Int, content: Function1<*, *>?, composeLayout: ComposeLayout)

    fun dispatch(key: Any? = null, content: Function1<*, *>? = null, composeLayout: ComposeLayout)
}
