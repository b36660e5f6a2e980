/*
 * Passes the state's value and extra from defaults to the owner's callback, if set.
 */
package obfuscated

@GeneratedMarker
private class ActionDispatcher4(
    private val owner: CallbackHolder,
) : (Defaults) -> Unit {
    public override fun invoke(defaults: Defaults) {
        val value = defaults.state().value()
        owner.callback?.invoke(value, defaults.state().extra)
    }
}
