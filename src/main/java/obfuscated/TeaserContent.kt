/*
 * Renders a teaser in a full-width column aligned to the top and start. It holds up to three parts
 * in fixed top-to-bottom order: a headline header, body-styled info text, and a link button with
 * an external-link icon. Each text part uses the theme's primary text color and carries a test tag
 * for UI tests.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.R

/**
 * Content sections for a teaser card: header, info text, and link rendered as a [ButtonIcon].
 *
 * Each section is shown only when its field of [teaser] is set.
 *
 * @param teaser teaser data to render
 * @param onLinkClick forwarded to [ButtonIcon]; receives [Teaser.link]
 */
@GeneratedMarker
class TeaserContent(
    private val teaser: Teaser,
    private val onLinkClick: (Link) -> Unit,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            teaser.header?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.headline.copy(color = AppTheme.colors.textPrimary),
                    modifier = Modifier.testTag("teaser header text")
                )
            }

            // The small top padding belongs to the info text alone, so it also appears when no
            // header precedes it.
            teaser.info?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                    modifier = Modifier
                        .padding(
                            top = AppTheme.dimensions.spacingSmall
                        )
                        .testTag("teaser info text")
                )
            }

            // Here it is the non-null Link; the click lambda captures it and passes it on
            // unchanged.
            teaser.link?.let {
                // The label is one fixed string resource rather than anything from the link. The
                // icon sits at the end with small start padding, replacing ButtonIconConfig's
                // medium default, while end padding keeps its 0.dp default.
                ButtonIcon(
                    text = stringResource(id = R.string.contract_details_order_status_url) ,
                    onClick = {
                        onLinkClick(it)
                    },
                    testTag = "teaser button",
                    config = ButtonIconConfig(
                        icon = R.drawable.fair_external_link,
                        alignment = ButtonIconAlignment.END,
                        iconPaddingStart = AppTheme.dimensions.spacingSmall,
                    ),
                )
            }
        }
    }
}
