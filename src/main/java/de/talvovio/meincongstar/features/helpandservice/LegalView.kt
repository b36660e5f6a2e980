/*
 * Renders a scrolling column of legal buttons and forwards each tap as an event. LegalView gets
 * LegalViewModel from the current screen and passes its handleEvent into LegalContent, which takes
 * only the callback and can therefore run with any event handler. Each button sends an OpenUrl
 * event carrying the context and its entry, so opening the target is left to the handler.
 */
package de.talvovio.meincongstar.features.helpandservice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.talvovio.meincongstar.R
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.core.ui.LocalScreen
import kotlinx.collections.immutable.toImmutableList
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.core.ui.viewModels
import obfuscated.ButtonColumn
import obfuscated.ButtonConfig
import obfuscated.LegalEntry
import obfuscated.horizontalScreenPadding

@Composable
fun LegalContent(
    onEvent: (LegalViewEvent) -> Unit
) {
    // Read during composition because a composition local cannot be read inside the click lambda;
    // the lambda captures this value.
    val context = LocalContext.current
    FairThemeContainer {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = horizontalScreenPadding(),
                    vertical = dimensionResource(R.dimen.default_vertical_margin)
                )
        ) {
            // The list order is the on-screen order, so these four entries give four buttons from
            // top to bottom.
            val legalButtons = listOf(
                LegalEntry(R.string.legal_licences),
                LegalEntry(R.string.legal_about, R.string.legal_about_url),
                LegalEntry(R.string.legal_consumer_info, R.string.legal_consumer_info_url),
                LegalEntry(R.string.legal_agb, R.string.legal_agb_url)
            ).map { entry ->
                val icon =
                    if (entry.external) R.drawable.fair_external_link else R.drawable.ic_fair_arrow_right
                ButtonConfig(
                    text = entry.titleRes,
                    icon = icon,
                    tag = stringResource(entry.titleRes)
                ) {
                    onEvent(LegalViewEvent.OpenUrl(context, entry))
                }
            }
            ButtonColumn(legalButtons.toImmutableList())
        }
    }
}

@Composable
fun LegalView() {
    val viewModel: LegalViewModel by LocalScreen.current.viewModels()
    LegalContent(
        onEvent = viewModel::handleEvent
    )
}
