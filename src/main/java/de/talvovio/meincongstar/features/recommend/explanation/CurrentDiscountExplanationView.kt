/*
 * Draws the current-discount explanation inside the app theme: a Scaffold with the shared toolbar,
 * and a padded, scrollable column holding a centered heading and one card. The card lists the
 * tariff name, then one icon-and-HTML row per bullet, then a price heading and a PriceView filled
 * from the state's FormattedPrice. All content comes from the CurrentDiscountUiState passed in,
 * apart from string, dimension and drawable resources. Test tags mark each element, and bullet
 * rows get their list index in the tag.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.appFontDefaultVerySmallHeadline
import de.talvovio.meincongstar.core.ui.components.Card
import de.talvovio.meincongstar.core.ui.components.PriceView
import de.talvovio.meincongstar.core.util.html.Html as HtmlText
import de.talvovio.meincongstar.core.util.html.linkClickHandler
import obfuscated.CurrentDiscountUiState
import obfuscated.PriceInfo
import obfuscated.defaultMargin
import obfuscated.defaultVerticalSmallMargin
import obfuscated.verySmallHorizontalMargin
import obfuscated.verySmallVerticalMargin

/**
 * Stateless: it reads uiState only while composing, and the caller builds that state, as
 * CurrentDiscountExplanationScreen does from its arguments.
 */
@Composable
fun CurrentDiscountExplanationView(
    uiState: CurrentDiscountUiState,
) =
    ComposeMainTheme {
        // Padding is applied before verticalScroll, so the default margin stays fixed around the
        // scrolling area and does not scroll with the content.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .testTag("current discount explanation view"),
            topBar = ComposableSingletonsCurrentDiscountExplanationViewKt.toolbarContent,
            content = { padding ->
                Column(
                    modifier = Modifier
                        .padding(defaultMargin())
                        .verticalScroll(rememberScrollState()),
                ) {
                    // The heading keeps a small bottom margin, and the card adds defaultMargin at
                    // its top, so the gap between them is defaultVerticalSmallMargin plus
                    // defaultMargin.
                    Text(
                        text = stringResource(R.string.recommend_tariff_calculation),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = defaultVerticalSmallMargin())
                            .testTag("current discount explanation title"),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6,
                    )

                    // The fillMaxWidth Card holds every tariff detail; its inner Column adds a
                    // second defaultMargin of padding inside the card's border.
                    Card(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = defaultMargin())
                    ) {
                        Column(
                            modifier = Modifier.padding(defaultMargin()),
                        ) {
                            Text(
                                text = stringResource(R.string.recommend_your_current_tariff_title),
                                modifier = Modifier
                                    .padding(bottom = defaultMargin())
                                    .testTag("current discount explanation box title"),
                                style = MaterialTheme.typography.appFontDefaultVerySmallHeadline,
                            )
                            // The tariff name is shown exactly as passed in; with the screen's
                            // empty-string fallback it is blank but still keeps its
                            // one-and-a-half-margin bottom padding.
                            Text(
                                text = uiState.currentTariff,
                                modifier = Modifier
                                    .padding(bottom = dimensionResource(R.dimen.default_vertical_one_and_a_half_margin))
                                    .testTag("current discount explanation tariff"),
                                style = MaterialTheme.typography.h6,
                            )

                            // Rows follow list order, and the index goes into both tags. For
                            // example, the second bullet is tagged "current discount explanation
                            // bullet 1" and its icon "current discount explanation bullet icon 1".
                            // An empty list draws no rows, so the price heading comes right after
                            // the tariff name.
                            uiState.bullets.forEachIndexed { index, bullet ->
                                Row(
                                    modifier = Modifier.padding(vertical = verySmallVerticalMargin()),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The icon has a fixed 24 by 18 dp size and is centered
                                    // vertically against the bullet text by the Row's alignment.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_promotion_list),
                                        contentDescription = "Punkt",
                                        modifier = Modifier
                                            .size(24.dp, 18.dp)
                                            .testTag("current discount explanation bullet icon $index")
                                    )

                                    // The click handler is built from the current Context in each
                                    // row and passed to HtmlText, so links inside a bullet string
                                    // go through linkClickHandler.
                                    val onLinkClicked = linkClickHandler(LocalContext.current)

                                    HtmlText(
                                        text = bullet,
                                        modifier = Modifier
                                            .padding(start = verySmallHorizontalMargin())
                                            .testTag("current discount explanation bullet $index"),
                                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.secondary),
                                        onLinkClick = onLinkClicked,
                                    )
                                }
                            }

                            // The price heading uses small vertical margins on both sides to set
                            // it off from the last bullet row and from the PriceView below.
                            Text(
                                text = stringResource(R.string.recommend_current_tariff_price),
                                modifier = Modifier
                                    .padding(vertical = defaultVerticalSmallMargin())
                                    .testTag("current discount explanation price title"),
                                style = MaterialTheme.typography.appFontDefaultVerySmallHeadline,
                            )

                            val formattedPrice = uiState.formattedPrice
                            // PriceInfo is built by position. The first, second and last arguments
                            // are null, and the four FormattedPrice fields fill the middle in the
                            // order originalPrice, duration, recurringPrice, oneTimePrice. A
                            // non-compact view with priceStyle 0 and no footnote is requested.
                            PriceView(
                                isCompact = false,
                                price = PriceInfo(
                                    null,
                                    null,
                                    formattedPrice.originalPrice,
                                    formattedPrice.duration,
                                    formattedPrice.recurringPrice,
                                    formattedPrice.oneTimePrice,
                                    null,
                                ),
                                priceStyle = 0,
                                showFootnote = false,
                            )
                        }
                    }
                }
            }
        )
    }
