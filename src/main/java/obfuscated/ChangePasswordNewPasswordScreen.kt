/*
 * Draws the new-password step of the change-password flow: an optional description, the password
 * field, an optional block of password rules and a save button. It holds no state of its own.
 * Every value comes from the passed state, and every user action is sent back through onEvent as a
 * ChangePasswordPasswordInputNewPasswordScreenEvent, so the caller must update the state for any
 * change to appear. The same focus requester goes to the field's modifier and to TextFieldCore,
 * which lets the caller move focus into the field.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

@Composable
fun ChangePasswordNewPasswordScreen(
    state: ChangePasswordPasswordInputNewPasswordState,
    passwordInputFocusRequester: FocusRequester,
    description: String? = null,
    onEvent: (ChangePasswordPasswordInputNewPasswordScreenEvent) -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // When description is null, no text is drawn and the field sits at the top of the column.
        if (description != null) {
            StyledText(description,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.descriptionSpacing, bottom = AppTheme.spacing.itemSpacing)
                    .testTag("change password new password description"),
                style = AppTheme.typography.bodyText.copy(color = AppTheme.colors.secondaryText)
            )
        }
        // The field state is rebuilt from state.fieldInput on each recomposition, so typed text
        // only shows once the caller applies OnFieldInputUpdated to the state.
        TextFieldCore(
            modifier = Modifier
                .padding(bottom = AppTheme.spacing.fieldSpacing)
                .focusRequester(passwordInputFocusRequester)
                .semantics { },
            state = TextFieldState(state.fieldInput),
            testTag = "change password new password edit field",
            hint = state.hintInputTextRes,
            onImeAction = { onEvent(ChangePasswordPasswordInputNewPasswordScreenEvent.OnImeAction) },
            focusRequester = passwordInputFocusRequester,
            onFocusChanged = { },
            onUpdate = { onEvent(ChangePasswordPasswordInputNewPasswordScreenEvent.OnFieldInputUpdated(it)) },
            onWarningDismissed = { onEvent(ChangePasswordPasswordInputNewPasswordScreenEvent.OnWarningHasBeenDismissed) }
        )

        // When showRules is false, the headline and every rule are left out, whatever state.rules
        // holds.
        if (state.showRules) {
            StyledText(
                text = stringResource(id = R.string.reset_password_step_3_new_password_text),
                style = AppTheme.typography.headlineText,
                modifier = Modifier
                    .padding(top = AppTheme.spacing.itemSpacing)
                    .semantics { }
                    .testTag("change password new password rules headline"),
                color = PasswordRulesColors.headline.color
            )

            // One box per rule, in list order. An empty list leaves only the headline.
            state.rules.forEach { rule ->
                val context = LocalContext.current
                // A null passedState is passed as an empty string. Screen readers get the title
                // after expandAbbreviations rather than the raw title.
                ErrorBox(
                    message = rule.title.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.spacing.itemSpacing),
                    passedState = rule.passedState?.text ?: "",
                    accessibilityText = expandAbbreviations(context, rule.title.toString()),
                    invertStateLogic = false,
                )
            }
        }

        // findActivity may give null, and then a save click sends no event. The button's look
        // still follows state.saveButtonState.
        val activity = LocalContext.current.findActivity()
        ButtonLayout(
            label = stringResource(id = R.string.reset_password_step_3_save_button),
            testTag = "change password new password save button",
            onClick = { activity?.let { onEvent(ChangePasswordPasswordInputNewPasswordScreenEvent.OnSavePassword) } },
            state = state.saveButtonState,
            modifier = Modifier.padding(top = AppTheme.spacing.itemSpacing),
        )
    }
}
