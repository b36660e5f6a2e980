/*
 * Renders a data consumption card through a modifier that is clipped to small rounded corners and
 * carries a semantic description. The params id picks one of two card renderings. The large
 * variant also gets a fixed label, an edit flag taken from the card mode and a click handler
 * wrapping onAction. The other variant gets only usage, details, the modifier and the source.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.DataPassCardHost

internal class OverviewContent(
    private val cardSource: CardSource?,
    private val params: ComposableParams,
    private val uiState: DataConsumptionUIState,
    private val onAction: (Int) -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        val modifier1 = ModifierShapes.clip(modifier, CornerShapes.rounded(Dimens.corners.small))
        // When cardSource is null, both the label and the tag passed to the description are null.
        val label = cardSource?.label()
        val modifier2 = SemanticsModifiers.describe(modifier1, null, label, cardSource?.tag)
        val clickHandler = SwitchFunction(5, onAction, cardSource)
        val overviewParams = params
        // Only an exact match of this id selects the large card.
        val isLarge = overviewParams.id == "dataConsumptionLarge"
        val state = uiState
        if (isLarge) {
            val data = state.data
            val editMode = CardMode.Edit
            val isEditing = overviewParams.mode == editMode
            val details = data.details
            DataPassCard(data.usage, details, modifier2, "overview large", isEditing, cardSource, clickHandler)
        } else {
            val data = state.data
            val details = data.details
            DataPassCardHost.Content(data.usage, details, modifier2, cardSource)
        }
    }
}
