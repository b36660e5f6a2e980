/*
 * Holds loading, error text and visibility flows, with visibility starting true, and merges them
 * through FlowCombiner.combineThree with StateTransforms(11).
 */
package obfuscated

import javax.inject.Inject

@DataClassAnnotation
class UiStateHolder @Inject constructor() {
    val isLoading = StateFlowFactory.create(false)
    val errorText = StateFlowFactory.create<String?>(null)
    val isVisible = StateFlowFactory.create(true)

    // Builds a new combined flow on every call.
    fun uiState() = FlowCombiner.combineThree(
        isLoading,
        errorText,
        isVisible,
        StateTransforms(11)
    )
}
