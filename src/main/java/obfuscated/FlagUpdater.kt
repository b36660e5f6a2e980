/*
 * Sets the checked flag of target to the given Boolean and does nothing while target is null.
 */
package obfuscated

@DataClassAnnotation
class FlagUpdater : Function1<Boolean, Unit> {
    var target: ToggleState? = null

    override fun invoke(p1: Boolean) {
        target?.checked = p1
    }
}
