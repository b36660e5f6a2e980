/*
 * Draws one SIM card as a bordered, rounded tile with its label, three rows for number, PIN and
 * PUK, and a manage button. The tile and the button call the same onClick, so both lead to the
 * same action. Only the tile's click is gated by enabled. The private SimCardValue builds each
 * title/value row.
 */
package de.talvovio.meincongstar.features.simcard.shared

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.CardStrokeColor
import de.talvovio.meincongstar.core.ui.CardBorderWidth
import de.talvovio.meincongstar.features.simcard.domain.SimCard
import de.talvovio.meincongstar.features.simcard.overview_list.SimCardItemLabelText

/**
 * A SIM card's tile in the SIM card list: its label, number, PIN and PUK, and the button that opens
 * its management ([onClick]); with [enabled] the whole tile opens it too.
 */
@Composable
fun SimCardItemView(modifier: Modifier = Modifier, simCard: SimCard, enabled: Boolean, onClick: () -> Unit) {
    // Modifier order matters here. Border and clickable come before padding, so the touch area and
    // ripple cover the whole bordered tile. The padding (twice the half margin) then insets the
    // content inside the border.
    Column(
        modifier = modifier
            .border(CardBorderWidth, CardStrokeColor, RoundedCornerShape(dimensionResource(R.dimen.default_card_radius)))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(dimensionResource(R.dimen.default_horizontal_half_margin) * 2),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_horizontal_half_margin)),
    ) {
        SimCardItemLabelText(text = simCard.label)
        // The third argument becomes the test tag of the value text, so UI tests can find the
        // number, PIN and PUK separately from their titles.
        SimCardValue(R.string.sim_card_tile_sim_number, simCard.phoneNumber, "simcard number")
        SimCardValue(R.string.pinpuks_pin_title, simCard.pin, "simcard pin")
        SimCardValue(R.string.pinpuks_puk_title, simCard.puk, "simcard puk")
        // This button gets onClick without the enabled flag, so it still opens management when the
        // tile itself is not clickable.
        TextButton(onClick = onClick, modifier = Modifier.testTag("simcard button administrate")) {
            Text(stringResource(R.string.sim_item_view_manage))
        }
    }
}

@Composable
private fun SimCardValue(@StringRes title: Int, value: String, tag: String) {
    // With full width and SpaceBetween, the title sits at the left edge of the row and the value
    // at the right edge.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(title), color = MaterialTheme.colors.onBackground)
        Text(value, Modifier.testTag(tag), color = MaterialTheme.colors.onBackground)
    }
}
