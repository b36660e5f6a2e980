/*
 * Draws the PIN entry column, stacked top to bottom from the start edge. It shows a
 * number-keyboard text field, a rules title when there are errors, one line per validation error,
 * and a done button. Both typing and the button report through onPinChanged. The shown text, the
 * errors and the button's enabled flag all come from pinState, so the column only changes when a
 * new pinState is supplied.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function2

internal class RetryMnpPinContentLambda(
    val pinState: LegiPinUiState,
    val onPinChanged: (String) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Spacing comes from AppTheme dimens, so padding follows the theme rather than fixed
        // values.
        val modifier = androidx.compose.ui.Modifier
            .padding(
                horizontal = AppTheme.dimens.horizontalSpacing,
                vertical = AppTheme.dimens.verticalSpacing,
            )
        androidx.compose.foundation.layout.Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field always displays pinState.legiPin. Typed text reaches onPinChanged through
            // a lambda remembered per onPinChanged instance, so recompositions keep the same
            // callback until onPinChanged itself changes.
            TextFieldCore(
                state = TextInputValue(pinState.legiPin),
                label = "legi pin input text",
                placeholder = stringResource(id = R.string.legi_pin_hint),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Default,
                ),
                visualTransformation = Regex("[^0-9]"),
                onValueChange = remember(onPinChanged) { { pin: String -> onPinChanged(pin) } },
            )
            // With no errors, neither the title nor any error line appears, leaving only the field
            // and the button.
            if (pinState.validationErrors.isNotEmpty()) {
                TextNText(
                    text = stringResource(id = R.string.legi_pin_input_rules_title),
                    modifier = androidx.compose.ui.Modifier
                        .padding(top = AppTheme.dimens.topSpacing)
                        .testTag("legi pin rules title"),
                    style = AppTheme.typography.titleStyle.copy(color = AppTheme.colors.textColor),
                )
            }
            // Each error shows its message as text; an error whose field is null gets an empty
            // string as textMessage.
            pinState.validationErrors.forEach { error ->
                StyledText(
                    text = error.message.toString(),
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.topSpacing),
                    textMessage = error.field?.description ?: "",
                )
            }
            // Clicking sends the current legiPin to the same callback used for typing, so the
            // caller must tell a save from an edit by other means.
            ButtonFromStringRes(
                stringResId = R.string.legi_pin_action_done_title,
                contentDescription = "legi pin save button",
                enabled = pinState.buttonEnabled,
                onClick = {
                    onPinChanged(pinState.legiPin)
                },
                modifier = androidx.compose.ui.Modifier.padding(top = AppTheme.dimens.topSpacing),
            )
        }
    }
}
