/*
 * Renders the SIM card tile: a details section with SIM number, ICCID, PIN and PUK, an optional
 * hint, an optional error box and action buttons, plus wrappers that place tile or body content
 * inside a TileCard. Flags and nullable values in the UI state decide which parts appear. User
 * actions leave only through the passed callbacks. Test tags give UI tests stable handles, and the
 * header's tag includes its state number.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AppTheme

@Composable
fun SimCardDetails(uiState: SimCardDetailsUiState, onIntegration: (Context?) -> Unit) {
    // Read during composition because a composition local cannot be read inside the click lambdas
    // below.
    val context = LocalContext.current
    HorizontalLine(
        modifier = Modifier.padding(vertical = AppDimens.contentSpacing),
        color = AppColors.divider
    )
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing)) {
        TitleSubtitleText(
            title = R.string.sim_card_tile_sim_number,
            value = displayText(uiState.simNumber),
            testTag = "simcard number"
        )
        TitleSubtitleText(
            title = R.string.sim_card_tile_sim_iccid,
            value = displayText(uiState.iccid),
            testTag = "simcard iccid"
        )
        TitleSubtitleText(
            title = R.string.pinpuks_pin_title,
            value = displayText(uiState.pin),
            testTag = "simcard pin"
        )
        TitleSubtitleText(
            title = R.string.pinpuks_puk_title,
            value = displayText(uiState.puk),
            testTag = "simcard puk"
        )
        // The hint box appears only when pinInfoText is non-null, and its value is used as a
        // string resource id.
        uiState.pinInfoText?.let {
            IconInfoText(
                modifier = Modifier
                    .border(AppTheme.borderWidth, AppTheme.borderColor, RoundedCornerShape(AppTheme.cornerRadius()))
                    .padding(dimensionResource(R.dimen.default_vertical_margin)),
                text = stringResource(it),
                testTags = IconInfoTextTags("simcard pin info text icon", "simcard pin info text text"),
                style = AppTypography.hint.copy(color = ContentColors.secondaryText)
            )
        }

        // An eSIM activation error shows both this box and, further down, the new-SIM request
        // button in place of any other eSIM button.
        if (uiState.hasEsimActivationError) {
            ErrorBox(
                message = stringResource(R.string.sim_card_esim_activation_error_message),
                context = true
            )
        }

        // This button does not depend on the eSIM chain below, so it can appear next to any of
        // those buttons.
        if (uiState.showActivateCard) {
            FairThemeButton(
                label = R.string.sim_card_secondary_button_activate_card,
                testTag = "simcard activate button"
            ) {
                onIntegration(context)
            }
        }

        // Only one eSIM button shows, picked in this order: the error, then showActivateEsim, then
        // showEsimAllocated. For example, with the error and showActivateEsim both true, only the
        // new-SIM request button appears. The shared test tag stays unique because these branches
        // never show together.
        if (uiState.hasEsimActivationError) {
            FairThemeButton(
                label = stringResource(R.string.sim_card_secondary_button_new_sim_request),
                testTag = "esim activate button"
            ) {
                onIntegration(context)
            }
        } else if (uiState.showActivateEsim) {
            // Unlike the two buttons above, the activate and allocated eSIM buttons pass null
            // instead of the context.
            FairThemeButton(
                label = R.string.sim_card_secondary_button_activate_esim_card,
                testTag = "esim activate button"
            ) {
                onIntegration(null)
            }
        } else if (uiState.showEsimAllocated) {
            FairThemeButton(
                label = stringResource(R.string.sim_card_secondary_button_activate_esim_card),
                testTag = "esim allocated button",
                variant = ButtonVariant.OUTLINED,
                colors = ContentColors.outlinedButton
            ) {
                onIntegration(null)
            }
        }
    }
}

/**
 * Wraps SimCardTileContent in a TileCard and passes it the current context, onToolbar and onBack
 * unchanged.
 */
@Composable
fun SimCardScaffold(
    uiState: SimCardUiState.Content,
    modifier: Modifier = Modifier,
    onToolbar: Int?,
    onBack: (Context?) -> Unit,
) {
    val context = LocalContext.current
    TileCard(modifier = modifier) {
        SimCardTileContent(uiState, context, onToolbar, onBack)
    }
}

/**
 * Draws a single-line heading cut with an ellipsis when it is too long. A state of 2 gives the
 * test tag "simcard header 2".
 */
@Composable
fun SimCardHeader(
    title: String,
    state: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlignment = TextAlignment.Start,
) {
    Text(
        text = title,
        modifier = modifier.semantics { heading() }.testTag("simcard header $state"),
        color = ContentColors.primaryText,
        textAlign = textAlign,
        overflow = TextOverflowMode.Ellipsis,
        maxLines = 1,
        style = AppTypography.header
    )
}

@Composable
fun SimCardBody(
    modifier: Modifier,
    uiState: SimCardUiState.Content,
    screenState: Int,
    integration: () -> Unit,
) {
    val context = LocalContext.current
    TileCard(modifier = modifier.semantics {}) {
        SimCardBodyContent(integration, uiState, screenState, context)
    }
}

@Composable
fun SimCardStatusRow(uiState: SimCardUiState.Content) {
    // Puts the label and the icon at opposite ends and merges their semantics, so accessibility
    // services read them as one node.
    Row(
        modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.sim_card_tile_sim_state),
            modifier = Modifier.padding(end = AppDimens.itemSpacing).testTag("simcard state label"),
            color = ContentColors.secondaryText,
            style = AppTypography.label
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When simState is null nothing is drawn here, and only the label remains.
            uiState.simState?.let { StatusIcon(it, 0) }
        }
    }
}
