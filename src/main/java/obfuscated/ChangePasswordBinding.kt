package obfuscated

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.databinding.bindValidatedText
import de.talvovio.meincongstar.features.changepassword.ChangePasswordViewModel
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView

/**
 * The binding of layout change_password (ChangePasswordScreen): its views, and what the layout's
 * bindings do once [viewModel] is set: typing goes into the view model's old and new password,
 * their validation errors show at the fields, the rules view follows the new password, the
 * general error and the progress show, and the button (enabled while both fields hold text)
 * changes the password. [lifecycleOwner] is set first; the bindings live as long as it.
 */
class ChangePasswordBinding private constructor(val root: View) {

    val changePasswordToolbar: Toolbar = root.requireViewById(R.id.change_password_toolbar)
    val changePasswordUserName: TextView = root.requireViewById(R.id.change_password_user_name)
    val changePasswordEditTextOldPassword: EditText = root.requireViewById(R.id.change_password_edit_text_old_password)
    val changePasswordEditTextNewPassword: EditText = root.requireViewById(R.id.change_password_edit_text_new_password)
    val changePasswordValidationView: InputRulesLiveValidationView = root.requireViewById(R.id.change_password_validation_view)
    val changePasswordGeneralError: TextView = root.requireViewById(R.id.change_password_general_error)
    val changePasswordButton: Button = root.requireViewById(R.id.change_password_button)
    val changePasswordProgress: ProgressBar = root.requireViewById(R.id.change_password_progress)

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: ChangePasswordViewModel? = null
        set(value) {
            field = value
            if (value != null) bind(value, checkNotNull(lifecycleOwner) { "lifecycleOwner is set before viewModel" })
        }

    private fun bind(viewModel: ChangePasswordViewModel, owner: LifecycleOwner) {
        bindValidatedText(changePasswordEditTextOldPassword, viewModel.oldPassword, owner)
        bindValidatedText(changePasswordEditTextNewPassword, viewModel.newPassword, owner)
        FlowUtils.observe(viewModel.newPassword.text, owner) { changePasswordValidationView.setPassword(it) }
        FlowUtils.observe(viewModel.userName, owner) { changePasswordValidationView.setUserName(it) }
        FlowUtils.observe(viewModel.showUserName, owner) {
            changePasswordUserName.visibility = if (it) View.VISIBLE else View.GONE
            changePasswordUserName.text = viewModel.userName.value
        }
        FlowUtils.observe(viewModel.generalError, owner) {
            changePasswordGeneralError.text = it
            changePasswordGeneralError.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        FlowUtils.observe(viewModel.isChangePwButtonEnabled, owner) { changePasswordButton.isEnabled = it }
        FlowUtils.observe(viewModel.isLoading, owner) {
            changePasswordProgress.visibility = if (it) View.VISIBLE else View.GONE
        }
        changePasswordButton.setOnClickListener { viewModel.changePassword() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater): ChangePasswordBinding =
            ChangePasswordBinding(inflater.inflate(R.layout.change_password, null, false))
    }
}
