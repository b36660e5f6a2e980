package obfuscated

/**
 *  Consumer that ignores its argument.
 */
@GeneratedMarker
class SheetStateConsumer : Function1<LayoutScope, Unit> {
    /**
     * The body is empty, so invoking it leaves the scope unchanged.
     */
    override fun invoke(scope: LayoutScope) {}
}
