/*
 * Suspends while the dashboard view model observes the given component view model.
 */
package obfuscated

internal object ComponentObserveContinuation {
    suspend fun invokeSuspend(viewModel: DashboardViewModel, componentViewModel: ViewModelInterface) {
        viewModel.observeComponent(componentViewModel)
    }
}
