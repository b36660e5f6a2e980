/*
 * A composable lambda that draws a row holding a weighted text column and a full-height button.
 * The column adds an identification code block only when the state holds a legitimation number.
 * The button's click goes through onAction.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

class StartLegitimationContent(
    private val onAction: (() -> Unit) -> Unit,
    private val state: ContractDetailsLegitimationUiState
) : (Composer, Int) -> Unit {

    override fun invoke(c: Composer, changed: Int) {
        // Recomposition is skipped only when the change flags masked with 0b1011 equal 0b0010 and
        // the composer allows skipping. In that case the group's previous output is kept.
        if (changed and 0b1011 == 0b0010 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(1F),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With weight 1 and fill true, the column takes all the width the button does not
                // use.
                Column(modifier = Modifier.weight(1F, true)) {
                    TextBlock(
                        modifier = Modifier.testTag("start legitimation text"),
                        text = stringResource(R.string.start_legitimation_workflow_number_title),
                        textStyle = AppTheme.typography.titleStyle.copy(color = AppTheme.colors.titleColor)
                    )

                    if (state.legitimationNumber != null) {
                        ContentContainer(null, IdentificationCodeContent(state))
                    }
                }

                IconTextButton(
                    modifier = Modifier.fillMaxHeight(1F),
                    buttonCd = "action button",
                    buttonText = stringResource(R.string.start_legitimation_workflow_number_copy_button),
                    onClick = remember(onAction) { IndexedLambda(24, onAction) }
                )
            }
        }
    }
}
