package de.talvovio.meincongstar.features.helpandservice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.talvovio.meincongstar.R
import obfuscated.AppTheme
import obfuscated.ButtonColumn
import obfuscated.ButtonColumnStyle
import obfuscated.ButtonConfig
import obfuscated.LegalEntry
import obfuscated.LocalViewModelProvider
import obfuscated.dimensionDp
import obfuscated.horizontalScreenMargin
import obfuscated.resourceString
import obfuscated.toStableList

@Composable
fun LegalContent(
    onEvent: (LegalViewEvent) -> Unit
) {
    val context = LocalContext.current
    AppTheme {
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = horizontalScreenMargin(),
                    vertical = dimensionDp(R.dimen.default_vertical_margin)
                )
        ) {
            // The licences entry has no URL, so it is presumably the only internal entry; the
            // other three carry a URL resource and open outside the app.
            val legalButtons = listOf(
                LegalEntry(R.string.legal_licences),
                LegalEntry(R.string.legal_about, R.string.legal_about_url),
                LegalEntry(R.string.legal_consumer_info, R.string.legal_consumer_info_url),
                LegalEntry(R.string.legal_agb, R.string.legal_agb_url)
            ).map { entry ->
                val icon =
                    if (entry.external) R.drawable.fair_external_link else R.drawable.ic_fair_arrow_right
                // The title resource id doubles as the row key, so no two entries may share a
                // title resource.
                ButtonConfig(
                    key = entry.titleRes,
                    icon = icon,
                    title = resourceString(entry.titleRes),
                    isExternal = entry.external
                ) {
                    // The current Context is passed along with the entry because the view model
                    // handles opening it and needs a Context to do so.
                    onEvent(LegalViewEvent.OpenUrl(context, entry))
                }
            }
            ButtonColumn(
                legalButtons.toStableList(),
                modifier = Modifier.padding(vertical = ButtonColumnStyle.Default.verticalPadding)
            )
        }
    }
}

@Composable
fun LegalView() {
    // The view model is created lazily through the shared provider; the null key and null factory
    // result leave creation to that provider.
    val viewModel by LocalViewModelProvider.current.lazyViewModel(LegalViewModel::class, null) { null }
    LegalContent(
        onEvent = viewModel::handleEvent
    )
}
