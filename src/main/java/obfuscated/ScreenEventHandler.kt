/*
 * Dispatches password screen events to the ChangePasswordViewModel held as this function
 * reference's receiver and mutates its fields directly. Dismissing an error closes the dialog and,
 * if busy, resets the current password and flags. Retry and input-done both submit. Each of the
 * three password inputs stores its text and then recomputes isSaving.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class ScreenEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<PasswordScreenEvent, Unit> {
    override fun invoke(event: PasswordScreenEvent) {
        // The cast throws ClassCastException if the receiver is any other type.
        val receiver = this.receiver as ChangePasswordViewModel
        when (event) {
            PasswordScreenEvent.OnErrorOkClick -> {
                // The dialog is always cleared; the reset below runs only when isBusy is true.
                receiver.dialogState.value = null
                if (receiver.isBusy) {
                    receiver.currentPasswordField.setValue("")
                    receiver.isSaving.value = false
                    receiver.isBusy = false
                }
            }
            PasswordScreenEvent.OnErrorRetryClick,
            PasswordScreenEvent.OnPasswordInputDoneClick,
            -> {
                receiver.submit()
            }
            is PasswordScreenEvent.OnNewPasswordOriginallyInput -> {
                val password = event.password
                // A changed, non-blank entry switches back to manual input.
                if (password != receiver.newPasswordField.text.value && !password.isBlank()) {
                    receiver.inputMode.value = PasswordInputMode.CLASSIC
                }
                receiver.newPasswordField.setValue(password)
                // This check runs after the manual-input check, so an autofilled entry ends in
                // AUTOFILL even when the text changed.
                if (event.autofilled) {
                    receiver.inputMode.value = PasswordInputMode.AUTOFILL
                }
                // Saving requires a valid validator state and a non-empty current password; for
                // example, a valid new password with a current password of "" gives false.
                receiver.isSaving.value = receiver.validator.isValid() &&
                    receiver.currentPasswordField.text.value.isNotEmpty()
            }
            is PasswordScreenEvent.OnNewPasswordRepeatedInput -> {
                receiver.newPasswordStrengthField.setValue(event.password)
                receiver.isSaving.value = receiver.validator.isValid() &&
                    receiver.currentPasswordField.text.value.isNotEmpty()
            }
            is PasswordScreenEvent.OnOldPasswordInput -> {
                // The field is set before recomputing, so the check sees the new current password.
                receiver.currentPasswordField.setValue(event.password)
                receiver.isSaving.value = receiver.validator.isValid() &&
                    receiver.currentPasswordField.text.value.isNotEmpty()
            }
        }
    }
}
