/*
 * Defines the closed set of user actions on the SIM card screen. Three clicks carry no data, one
 * click carries the chosen item's UI state, and a scroll carries its ActionData.
 */
package obfuscated

@DataClassAnnotation
sealed class SimCardScreenAction {

    @DataClassAnnotation
    data object CancelClick : SimCardScreenAction()

    @DataClassAnnotation
    data object RetryClick : SimCardScreenAction()

    @DataClassAnnotation
    data object AddSimCardClick : SimCardScreenAction()

    @DataClassAnnotation
    data class SimCardClick(val simCardItemUiState: SimCardScreenState.SimCardItemUiState) : SimCardScreenAction()

    @DataClassAnnotation
    data class OnScroll(val scrollState: ActionData) : SimCardScreenAction()
}
