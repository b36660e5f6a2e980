/*
 * Supplies a function object over FocusTarget whose invoke does nothing, so it can serve as a
 * no-op focus callback.
 */
package obfuscated

class ContainerFocusAction : (FocusTarget) -> Unit {
    override fun invoke(target: FocusTarget) {}
}
