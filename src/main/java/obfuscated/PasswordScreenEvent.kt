/*
 * Lists the events a password screen can send: the first and repeated new-password entries, each
 * with an autofill flag, old-password input, and taps on done, error OK and error retry.
 */
package obfuscated

@DataClassAnnotation
 sealed class PasswordScreenEvent {
	@DataClassAnnotation
	 data class OnNewPasswordOriginallyInput( val password: String,  val wasAutoFilled: Boolean) : PasswordScreenEvent()

	@DataClassAnnotation
	 data class OnNewPasswordRepeatedInput( val password: String,  val wasAutoFilled: Boolean) : PasswordScreenEvent()

	@DataClassAnnotation
	 data class OnOldPasswordInput( val password: String) : PasswordScreenEvent()
	@DataClassAnnotation
	 data object OnPasswordInputDoneClick : PasswordScreenEvent()
	@DataClassAnnotation
	 data object OnErrorOkClick : PasswordScreenEvent()
	@DataClassAnnotation
	 data object OnErrorRetryClick : PasswordScreenEvent()
}
