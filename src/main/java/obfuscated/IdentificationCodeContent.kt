/*
 * Composable that shows the legitimation state's identification code as body text in the theme's
 * text colour, with medium top spacing and a test tag for UI tests.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
fun IdentificationCodeContent(contractDetails: ContractDetailsLegitimationUiState) {
    Text(
        text = contractDetails.identificationCode,
        modifier = Modifier
            .testTag("identification code")
            .padding(top = AppTheme.spacing.medium),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.text),
    )
}
