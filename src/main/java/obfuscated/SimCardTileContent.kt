/*
 * Builds a composable lambda that renders a loaded SIM card tile: the name headline, the SIM type
 * label resolved from context resources, the tile details and the SIM code section, which receives
 * the codes, slot index, flags and onSelect.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

/**
 * Returns a lambda instead of composing directly, so tileState and context are captured when it is
 * built and read each time it is invoked.
 */
internal fun simCardTileContent(
    tileState: SimCardTileState.Loaded,
    context: Context,
    simSlotIndex: Int?,
    onSelect: (SimCard) -> Unit,
): @Composable () -> Unit = {
    Column {
        val simCard = tileState.simCard
        SimCardTileHeadline(simCard.name, 0, appearance = HeadlineAppearance.Emphasized)
        val dimensions = AppDimensions.Default
        Spacer(Modifier.height(dimensions.spacingS))
        val simType = simCard.type
        val simTypeText = simTypeLabel(simType, context.resources)
        LabeledValue(
            R.string.sim_card_tile_sim_type,
            "simcard type value",
            value = PlainText(simTypeText),
        )
        Spacer(Modifier.height(dimensions.spacingM))
        SimCardTileDetails(tileState)
        // Only physical SIM cards with a profile value get the extra entry.
        val showProfile = simType != SimType.ESIM && simCard.profile.value != null
        // Null primaryActionEnabled or secondaryActionEnabled become false through the == true
        // checks; actionsEnabled is passed through as is.
        SimCardCodes(
            SimCardCodesState(
                simCard.pin1,
                simCard.puk1,
                simCard.pin2,
                simCard.puk2,
                simSlotIndex,
                showProfile,
                tileState.primaryActionEnabled == true,
                tileState.secondaryActionEnabled == true,
                tileState.actionsEnabled,
            ),
            onSelect,
        )
    }
}
