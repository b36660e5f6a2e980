/*
 * Closed set of password events: input with an autofill flag, a done click, and an error OK click.
 */
package obfuscated

sealed class PasswordEvent {
    data class OnPasswordInput(val password: String, val wasAutoFilled: Boolean) : PasswordEvent()
    data object OnPasswordInputDoneClick : PasswordEvent()
    data object OnErrorOkClick : PasswordEvent()
}
