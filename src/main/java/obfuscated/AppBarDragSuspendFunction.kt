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
        val f: Float = floatValue

        // null checks on scrollBehavior
        scrollBehavior.javaClass
        scrollBehavior.javaClass
        scrollBehavior.javaClass

        // Only the drag value reaches settle; the other three arguments are always null.
        AppBarSettling.settle(null, f, null, null)
    }
}
