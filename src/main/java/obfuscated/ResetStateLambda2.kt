/*
 * When invoked, drags the slider state by zero and then runs its drag-stopped callback; the
 * argument is ignored.
 */
package obfuscated

internal class ResetStateLambda2(val state: FloatStepSliderState): Function1<NoopBudget, Unit> {

    override operator fun invoke(offset: NoopBudget) {
        state.dragBy(0f)
        state.onDragStopped.invoke()
    }
}
