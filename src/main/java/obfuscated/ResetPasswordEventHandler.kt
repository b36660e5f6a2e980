/*
 * Function reference bound to a ResetPasswordViewModel that handles each state event for it. On
 * submit, it launches the reset request in the view model's scope with a failure handler attached,
 * but only if input validation passes. Choosing the email option records a tracked click. Input
 * changes are stored with spaces removed, and dismissing an error clears the error state.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R

internal class ResetPasswordEventHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReference(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ), (StatePropertyChanged) -> Unit {
    override fun invoke(event: StatePropertyChanged) {
        val receiver = this.receiver as ResetPasswordViewModel
        if (event is StatePropertyChanged.SubmitClicked) {
            // Submitting invalid input does nothing; valid input wraps receiver.resetRequest and
            // SendResetRequest through PermissionUtils.execute before launching.
            if (receiver.inputValidator.isValid()) {
                val task = PermissionUtils.execute(
                    receiver.resetRequest,
                    SendResetRequest(receiver, null)
                )
                task.failureHandler = HandleResetRequestFailure(receiver, null)
                task.launch(ViewModelScope.of(receiver), false)
            }
        } else if (event is StatePropertyChanged.ResetViaEmailClicked) {
            val resetEvent = event as StatePropertyChanged.ResetViaEmailClicked
            val resources: Resources = receiver.resources
            val actionLabel = resources.getString(R.string.reset_password_via_email)
            val description = resources.getString(R.string.reset_password_reset_with_email_tracking_description)
            val params = ChatParams(
                description,
                listOf(actionLabel)
            )
            receiver.tracker.trackClick(resetEvent.origin, actionLabel, params)
        } else if (event is StatePropertyChanged.PrimaryInputChanged) {
            // Spaces are removed before the text is stored, so "12 34" becomes "1234".
            val text = event.text.replace(" ", "")
            receiver.primaryInput.update(text)
        } else if (event is StatePropertyChanged.SecondaryInputChanged) {
            val text = event.text.replace(" ", "")
            receiver.secondaryInput.update(text)
        } else {
            if (event !is StatePropertyChanged.ErrorDismissed) {
                throw NoWhenBranchMatchedException()
            }
            receiver.errorState.setValue(null)
        }
    }
}
