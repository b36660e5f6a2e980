/*
 * Callback that writes a new NoopBudget built from the incoming packed value into state, then
 * calls onClick, so the state is already updated when the click runs.
 */
package obfuscated

internal class ValueChangeHandler(val onClick: () -> Unit, val state: MutableValueState<NoopBudget>) : (NoopBudget) -> Unit {
    public override fun invoke(value: NoopBudget) {
        val packed = value.packed
        this.state.setValue(NoopBudget(packed))
        this.onClick.invoke()
    }
}
