/*
 * Calls whatever function disposer holds when invoked, not when constructed.
 */
package obfuscated

internal class DisposerAction(private val disposer: Ref.ObjectRef<() -> Unit>) : LambdaBase<Unit>(0), () -> Unit {
    override fun invoke() { disposer.element() }
}
