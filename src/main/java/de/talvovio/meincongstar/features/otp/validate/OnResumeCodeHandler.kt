/*
 * Callable that puts a given code into the field and asks the screen to show a clipboard toast.
 */
package de.talvovio.meincongstar.features.otp.validate

class OnResumeCodeHandler(
    private val model: ValidateConfirmationCodeViewModel
) : (String) -> Unit {

    override fun invoke(code: String) {
        model.confirmationCodeField.updateValue(code)
        model.viewEffect.value = ValidateConfirmationCodeViewModel.ViewEffect.ShowClipboardToast
    }
}
