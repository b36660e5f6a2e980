/*
 * Forwards each received budget's value into the shared center holder via HashUtil.
 */
package obfuscated

private class CenterPositionUpdater(
    private val center: StateHolder<NoopBudget>,
) : Function1<NoopBudget, Unit> {

    override fun invoke(value: NoopBudget) {
        HashUtil.updateCenter(value.value, center)
    }
}
