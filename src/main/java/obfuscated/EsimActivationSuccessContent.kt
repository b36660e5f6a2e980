/*
 * Renders the eSIM activation success screen as a centered column: a check icon, a title and
 * subtitle, and one button that returns to the overview. The only input is the onBackToOverview
 * callback, which the button always calls with false. The title and subtitle carry test tags so UI
 * tests can find them.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.talvovio.meincongstar.R

@GeneratedMarker
internal class EsimActivationSuccessContent(
    val onBackToOverview: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // contentSpacing serves as both the outer padding and the gap between the icon, the text
        // block and the button.
        Column(
            modifier = Modifier.padding(AppTheme.spacing.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ESimActivationUi.StatusIcon(
                R.drawable.check_circle,
                "esim activation success icon",
            )

            // The texts sit in their own column so they use the tighter textSpacing gap instead of
            // contentSpacing.
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TextBlock.Styled(
                    text = stringResource(R.string.esim_activation_success_title),
                    modifier = Modifier.testTag("esim activation success title"),
                    color = ResourceHolder.colors.primaryText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline,
                )
                TextBlock.Styled(
                    text = stringResource(R.string.esim_activation_success_subtitle),
                    modifier = Modifier.testTag("esim activation success subtitle"),
                    color = ResourceHolder.colors.secondaryText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.subtitle,
                )
            }

            // Because remember is keyed on the callback, one click lambda is kept across
            // recompositions and is rebuilt only when a new callback arrives.
            FairThemeButtons.stringResourceButton(
                R.string.esim_activation_not_available_button,
                "activation back to overview button",
                onClick = remember(onBackToOverview) { { onBackToOverview(false) } },
            )
        }
    }
}
