/*
 * Handles a confirmation code result. A null code is ignored. Otherwise it navigates to the third
 * reset-password step, passing the MSISDN and the code in a Bundle, and then clears the activation
 * code error.
 */
package obfuscated

import android.os.Bundle

private class ResetPasswordConfirmHandler(private val receiver: PasswordResetStepScreen) :
        (ConfirmationCode?) -> Unit {

  override fun invoke(confirmationCode: ConfirmationCode?) {
    if (confirmationCode != null) {
      val viewModel = receiver.viewModel
      val bundle = Bundle()
      bundle.putString("RESET_PASSWORD_ARGUMENT_MSISDN", viewModel.form.msisdn.value)
      bundle.putString("RESET_PASSWORD_ARGUMENT_CONFIRMATION_CODE", confirmationCode.code)
      viewModel.navigator.navigate("../reset_password_step_3", bundle)
      receiver.resetPasswordViewModel.activationCodeError.value = null
    }
  }
}
