/*
 * Renders the change-password form inside a vertically scrolling column. It shows a username label
 * and value, then an old-password field, a new-password field and the field fed by state.extra.
 * Each edit and focus change is wrapped in a PasswordChangeAction and passed to onPasswordChanged,
 * so the caller holds the state and passes it back through state. The caller supplies all three
 * focus requesters. Each password field attaches its own requester and names the next field's
 * requester as its next focus, so focus goes old, then new, then the extra field.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R

@GeneratedMarker
@androidx.compose.runtime.Composable
fun ChangePasswordFields(
    state: PasswordChangeInput,
    oldFocusRequester: androidx.compose.ui.focus.FocusRequester,
    onPasswordChanged: (PasswordChangeAction) -> Unit,
    newFocusRequester: androidx.compose.ui.focus.FocusRequester,
    confirmFocusRequester: androidx.compose.ui.focus.FocusRequester,
) {
    val scrollState = rememberScrollPosition()
    val dimens = AppTheme.dimens
    // Start and end use screenPadding and top uses spacingMedium. The column gets no bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScrolling(scrollState, true)
            .padding(
                start = dimens.screenPadding,
                top = dimens.spacingMedium,
                end = dimens.screenPadding,
            )
    ) {
        // This label is static text. Its test tag is the string UI tests match against, so
        // changing the tag breaks those tests.
        Text(
            text = stringResource(R.string.change_password_username),
            modifier = Modifier
                .withSemantics(false) {}
                .testTag("profile change password username label"),
            color = ContentColor.Default.value,
            style = AppTheme.typography.label,
        )
        // Shows state.reference as the username value. The spacingLarge bottom padding separates
        // it from the first password field.
        Text(
            text = state.reference,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.valueText),
            modifier = Modifier
                .padding(
                    top = dimens.spacingMedium,
                    bottom = dimens.spacingLarge,
                )
                .testTag("profile change password username value"),
        )
        // The shown text is read from state.oldPassword, so typing appears only after the caller
        // applies OldPasswordChanged and passes a new state back. The value and focus callbacks
        // are remembered with onPasswordChanged as their key, so they are rebuilt only when that
        // callback changes. The focusProperties lambda is remembered with no key, so it keeps the
        // first newFocusRequester it saw. Callers should therefore keep the same requester
        // instances across recompositions.
        TextFieldCore(
            state = PasswordFieldValue(state.oldPassword),
            focusRequester = oldFocusRequester,
            onValueChange = remember(onPasswordChanged) {
                { value: String ->
                    onPasswordChanged(PasswordChangeAction.OldPasswordChanged(value))
                }
            },
            label = stringResource(R.string.change_password_old_password),
            modifier = Modifier
                .padding(
                    bottom = dimens.fieldSpacing,
                )
                .focusRequester(
                    focusRequester = oldFocusRequester,
                )
                // Moves focus on to the new password field.
                .focusProperties(remember<FocusProperties.() -> Unit> { { next = newFocusRequester } })
                .withSemantics(false) {},
            testTag = "profile change password old password input",
            isPassword = true,
            onImeAction = {},
            fieldSemantics = {},
            onFocusChange = remember(onPasswordChanged) {
                { focused: Boolean ->
                    onPasswordChanged(PasswordChangeAction.OldPasswordFocusChanged(focused))
                }
            },
        )
        // This field is wired the same way as the old-password field. It emits NewPasswordChanged
        // and NewPasswordFocusChanged, and it hands focus on to confirmFocusRequester.
        TextFieldCore(
            state = PasswordFieldValue(state.newPassword),
            focusRequester = newFocusRequester,
            onValueChange = remember(onPasswordChanged) {
                { value: String ->
                    onPasswordChanged(PasswordChangeAction.NewPasswordChanged(value))
                }
            },
            label = stringResource(R.string.change_password_new_password),
            modifier = Modifier.padding(
                bottom = dimens.fieldSpacing,
            ).focusRequester(
                focusRequester = newFocusRequester,
            )
                // Moves focus on to the confirmation field.
                .focusProperties(remember<FocusProperties.() -> Unit> { { next = confirmFocusRequester } })
                .withSemantics(false) {},
            testTag = "profile change password new password originally input",
            isPassword = true,
            onImeAction = {},
            fieldSemantics = {},
            onFocusChange = remember(onPasswordChanged) {
                { focused: Boolean ->
                    onPasswordChanged(PasswordChangeAction.NewPasswordFocusChanged(focused))
                }
            },
        )
        // ExtraField gets confirmFocusRequester, the requester the new-password field names as its
        // next focus. Its edits arrive as ExtraChanged, and no focus-change action is sent for it
        // from here.
        ExtraField(
            extra = state.extra,
            focusRequester = confirmFocusRequester,
            onValueChange = remember(onPasswordChanged) {
                { value: String ->
                    onPasswordChanged(PasswordChangeAction.ExtraChanged(value))
                }
            },
        )
    }
}
