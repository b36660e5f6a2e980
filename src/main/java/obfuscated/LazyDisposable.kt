/*
 * Toggleable whose runAction calls whatever function the state holds at call time.
 */
package obfuscated

class LazyDisposable(
    enabled: kotlin.Boolean,
    @JvmField val lazyAction: MutableValueState<Function0<*>>,
) : ToggleableBase(enabled) {
    public override fun runAction() {
        lazyAction.value.invoke()
    }
}
