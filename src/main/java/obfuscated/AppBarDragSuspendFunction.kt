/*
 * Suspend lambda invoked with a DragScope and a float. It ignores the scope and passes the float
 * to AppBarSettling.settle, together with the scroll behavior's state, fling animation spec and
 * snap animation spec.
 */
package obfuscated

@DebugMetadata(
    c = "androidx.compose.material3.AppBarKt\$SingleRowTopAppBar\$appBarDragModifier\$2\$1",
    f = "AppBar.kt",
    l = [ 1911 ],
    m = "invokeSuspend"
)
internal class AppBarDragSuspendFunction(
    private val scrollBehavior: ScrollBehavior
) : suspend (DragScope, Float) -> Unit {

    override suspend fun invoke(scope: DragScope, floatValue: Float) {
        // The float is passed unchanged as the second argument to settle.
        val f: Float = floatValue

        // null checks on scrollBehavior
        scrollBehavior.javaClass
        scrollBehavior.javaClass
        scrollBehavior.javaClass

        // Settle with the scroll behavior's state and animation specs.
        AppBarSettling.settle(
            scrollBehavior.state,
            f,
            scrollBehavior.flingAnimationSpec,
            scrollBehavior.snapAnimationSpec
        )
    }
}
