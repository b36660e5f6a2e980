/*
 * Holds a no-argument action and runs it whenever the wrapper is invoked.
 */
package obfuscated

private class ActionWrapper(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
