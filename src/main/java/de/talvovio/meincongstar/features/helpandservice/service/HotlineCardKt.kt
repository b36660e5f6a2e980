/*
 * Shows a card with the service hotline's opening hours and a call button for the hotline number.
 * The overload without state gets HotlineCardViewModel from the current screen, collects its
 * uiState flow and passes each snapshot to the stateless overload. That overload lays out a title,
 * the opening-hours lines and the button in one column. A button press hands the hotline number
 * back through onClick, so the action taken is up to the caller.
 */
package de.talvovio.meincongstar.features.helpandservice.service

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonSize
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.BaseCard
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardTitle
import de.talvovio.meincongstar.core.ui.components.SpecificationLabel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.HotlineCardUiState
import obfuscated.ButtonIconConfig

@Composable
fun HotlineCard(modifier: Modifier = Modifier, onClick: (String) -> Unit) {
    // The view model is delegated from the screen in LocalScreen.current rather than passed in as
    // a parameter.
    val viewModel: HotlineCardViewModel by LocalScreen.current.viewModels()
    // collectAsState recomposes this function on every uiState emission, and the delegate always
    // reads the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // The stateless overload can also be called directly with a fixed HotlineCardUiState.
    HotlineCard(modifier = modifier, uiState = uiState, onClick = onClick)
}

@Composable
fun HotlineCard(
    uiState: HotlineCardUiState, modifier: Modifier = Modifier, onClick: (String) -> Unit
) {
    // The width and padding are chained after the caller's modifier, and the test tag lets UI
    // tests find the card.
    BaseCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.cardHorizontal, vertical = AppTheme.spacing.cardVertical)
            .testTag("hotline card main layout")
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            CardTitle(
                text = stringResource(R.string.hotline_card_title),
                textTestTag = "hotline card title"
            ) {
                SpecificationLabel(
                    text = stringResource(R.string.hotline_card_specification_label)
                )
            }

            // OpeningHoursText takes an ImmutableList, so the state's list is converted here on
            // each composition.
            OpeningHoursText(uiState.openingHours.toImmutableList())

            // The number is both the button label and the value passed to onClick.
            HotlineButton(uiState.hotlineNumber, onClick)
        }
    }
}

@Composable
fun HotlineButton(hotlineNumber: String, onClick: (String) -> Unit) {
    PrimaryButton(
        testTag = "hotline card call service button",
        text = hotlineNumber,
        size = PrimaryButtonSize.MEDIUM,
        style = PrimaryButtonStyle.OUTLINED,
        iconConfig = ButtonIconConfig(
            icon = R.drawable.ic_consumption_telephony, alignment = ButtonIconAlignment.BEFORE_TEXT
        ),

        onClick = { onClick(hotlineNumber) })
}

@Composable
fun OpeningHoursText(openingHours: ImmutableList<String>) {
    Row(
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.sectionBottom)
    ) {
        Column {
            // Each line's test tag ends with its index, so the second entry gets "hotline card
            // service hotline info 1". An empty list draws no lines, but the row's bottom padding
            // remains.
            openingHours.forEachIndexed { i, openingHour ->
                Text(
                    modifier = Modifier
                        .padding(bottom = AppTheme.spacing.lineBottom)
                        .testTag("hotline card service hotline info $i"),
                    text = openingHour,
                    style = AppTheme.typography.body.copy(color = AppColors.palette.text),
                )
            }
        }
    }
}
