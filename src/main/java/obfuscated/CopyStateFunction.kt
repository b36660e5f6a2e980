/*
 * Transforms a StepFlow.State: at step zero it returns a copy with isShown false, otherwise it
 * returns the state from withStep(0).
 */
package obfuscated

private object CopyStateFunction : Function1<StepFlow.State, StepFlow.State> {

    override fun invoke(state: StepFlow.State): StepFlow.State = if (state.currentStep == 0) {
        state.copy(
            isShown = false,
        )
    } else {
        state.withStep(0)
    }
}
