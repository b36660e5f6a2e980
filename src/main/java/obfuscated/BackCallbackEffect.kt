/*
 * When invoked, registers the back callback with the dispatcher bound to the lifecycle holder,
 * then returns a disposable that wraps that same callback.
 */
package obfuscated

@GeneratedMarker
private class BackCallbackEffect(
    private val backDispatcher: BackPressDispatcher,
    private val lifecycleOwner: LifecycleHolder,
    private val backCallBack: ToggleableRipple
) : (EmptyMarker92) -> ComposeResult {
    override fun invoke(scope: EmptyMarker92): ComposeResult {
        backDispatcher.addCallback(
            lifecycleOwner,
            backCallBack
        )
        return BackCallbackDisposable(backCallBack)
    }
}
