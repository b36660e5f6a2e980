/*
 * Composes a success screen from top to bottom: an illustration, a centred headline, a divider
 * between two spacers, a start-aligned next-steps subtitle, three indexed step items and a
 * full-width button. All text comes from string resources. The headline, the subtitle and the
 * button carry fixed test tags. The only signal sent back to the caller is onDoneClick, fired when
 * the button is clicked.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

/**
 * onDoneClick takes a Unit argument, so the button's click lambda passes Unit explicitly.
 */
@Composable
fun MultiSimSuccessContent(
    onDoneClick: (Unit) -> Unit
) {
    // Top arrangement stacks children from the top, and centred alignment affects children
    // narrower than the column, such as the sized illustration.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SuccessIllustration(
            Modifier
                .padding(AppDimens.spacing.large)
                .size(AppDimens.spacing.imageSize)
        )

        // The headline style is copied with the surface colour as its text colour and centred
        // across the full width.
        Text(
            text = stringResource(R.string.book_multisim_success_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("multi sim booking successful headline"),
            style = AppDimens.typography.headline.copy(AppDimens.colors.surface),
            textAlign = TextAlign.Center
        )

        // Equal medium spacers above and below set the divider apart from the headline and the
        // subtitle.
        Spacer(Modifier.height(AppDimens.spacing.medium))
        HorizontalDivider(color = AppDimens.colors.divider)
        Spacer(Modifier.height(AppDimens.spacing.medium))
        Text(
            text = stringResource(R.string.book_multisim_success_next_steps_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("multi sim booking successful info title"),
            style = AppDimens.typography.subtitle.copy(AppDimens.colors.surface),
            textAlign = TextAlign.Start
        )

        Spacer(Modifier.height(AppDimens.spacing.large))
        // The inner column keeps the steps start-aligned, with extraSmall gaps between them.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing.extraSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // Each of the three step strings is passed with its zero-based index (0, 1, 2), and
            // every item gets boldTextStyle set to 2.
            listOf(
                stringResource(R.string.book_multisim_success_next_steps_1),
                stringResource(R.string.book_multisim_success_next_steps_2),
                stringResource(R.string.book_multisim_success_next_steps_3),
            ).forEachIndexed { index, stepLabel ->
                UspDescriptionContent(
                    stringResource = stepLabel,
                    index = index,
                    textStyles = BulletItemTextStyles(
                        textStyle = AppDimens.typography.description,
                        boldTextStyle = 2
                    )
                )
            }
        }

        // The button takes its label from the resource id, adds large padding above and small
        // padding below, and calls onDoneClick when clicked.
        stringResourceButton(
            stringResourceValue = R.string.book_multisim_success_to_sim_card_overview,
            testTag = "multi sim booking successful done button",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.spacing.large, bottom = AppDimens.spacing.small)
        ) { onDoneClick(Unit) }
    }
}
