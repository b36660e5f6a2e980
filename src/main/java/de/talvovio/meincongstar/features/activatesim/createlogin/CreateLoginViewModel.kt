/*
 * Holds the state and logic for choosing login credentials during SIM activation. The customer
 * data and product info come in through SavedStateHandle. The two fields are first checked locally
 * by a Validator, and then login() asks MarsActivateSimModel to check them remotely. On success
 * the credentials are copied into the customer data and a navigation NextAction is emitted. A
 * failure is shown on the matching field or turned into a general-error action. loading is true
 * while the remote check runs, and focusedField picks which field's input rules are shown.
 */
package de.talvovio.meincongstar.features.activatesim.createlogin

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.activatesim.MarsActivateSimModel
import de.talvovio.meincongstar.features.activatesim.CreateCustomerData
import de.talvovio.meincongstar.features.activatesim.POSCardProductInfo
import de.talvovio.meincongstar.shared.ui.customviews.InputRulesLiveValidationView
import de.talvovio.validation.ValidatedFieldFactory
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates
import de.talvovio.validation.withError as requirement
import de.talvovio.validation.negateWithError as validationRule
import de.talvovio.validation.checkWithErrorRes as validationRuleOf
import obfuscated.InputFilters
import timber.log.Timber
import de.talvovio.meincongstar.core.tracking.Tracking

class CreateLoginViewModel @ViewModelInject constructor(
    resources: Resources,
    viewAndEventTracking: Tracking,
    private val activateSimModel: MarsActivateSimModel,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The non-null assertion means the screen must be started with this extra, or creating the
     * view model throws.
     */
    private val customerData: CreateCustomerData =
        savedStateHandle.get("extra create customer data")!!
    private val productInfo: POSCardProductInfo =
        savedStateHandle.get("EXTRA_PRODUCT_INFO")!!

    val loading = MutableLiveData(false)

    /**
     * Backed by SavedStateHandle so the typed text survives process recreation; the field starts
     * empty.
     */
    val usernameField = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("username", ""),
        requirement(ValidationPredicates.lengthBetween(8, 32), R.string.create_login_username_invalid),
        // 8-32 letters, digits or @:.-_ ; must not start with "01" and must not be digits only
        requirement(
            ValidationPredicates.matchesRegex("^(?!01.*\$)(?!^\\d+\$)[a-zA-Z\\d\\Q@:.-_\\E]{8,32}\$"),
            R.string.create_login_username_invalid
        )
    )
    /**
     * validationRule negates its predicate, so the second rule fails when the password equals the
     * current username; both rules use the same message.
     */
    val passwordField = ValidatedFieldFactory.create(
        savedStateHandle.getLiveData("password", ""),
        validationRuleOf(
            InputFilters::isValidPassword,
            R.string.create_login_password_invalid
        ),
        validationRule(
            ValidationPredicates.equalsField(usernameField),
            R.string.create_login_password_invalid
        )
    )
    val nextAction = LiveEvent<NextAction>()
    /**
     * Holds the Type name as a string and starts at USER_NAME, so the username rules show before
     * any field gets focus.
     */
    val focusedField = MutableLiveData(InputRulesLiveValidationView.Type.USER_NAME.name)

    private val validator = Validator(resources, this).apply {
        addFields(usernameField, passwordField)
    }

    /**
     * Each read of this property creates a new listener instance.
     */
    val focusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (hasFocus) {
                updateFocusedField(view.id)
            }
        }

    private fun updateFocusedField(id: Int) {
        focusedField.setValue(
            when (id) {
                // Any other focused view id is treated as the password field.
                R.id.create_login_username_value -> InputRulesLiveValidationView.Type.USER_NAME.name
                else -> InputRulesLiveValidationView.Type.PASSWORD.name
            }
        )
    }

    fun login() {
        // When local validation fails, the method stops before any request is made and before
        // loading is set.
        if (!validator.isValid()) {
            return
        }

        loading.value = true

        val username = usernameField.value!!
        val password = passwordField.value!!

        activateSimModel
            .validateCredentials(username = username, password = password)
            .doOnTerminate { loading.value = false }
            .subscribe({
                submit()
            }, { exception ->
                handleValidationError(exception)
            })
    }

    private fun handleValidationError(e: Throwable) {
        when {
            // Only ValidateCredentialsException carries a field-specific code; any other throwable
            // leads to the general-error dialog.
            e is ValidateCredentialsException -> {
                when (e.error) {
                    in ValidateCredentialsError.USERNAME_ERRORS -> {
                        // The exception's errorText is shown directly on the username field.
                        validator.showError(
                            e.errorText,
                            usernameField
                        )
                    }
                    in ValidateCredentialsError.PASSWORD_ERRORS -> {
                        validator.showError(
                            e.errorText,
                            passwordField
                        )
                    }
                    else -> {
                        // Codes in neither set fall back to the general-error dialog.
                        showGeneralError(e)
                    }
                }
            }
            else -> showGeneralError(e)
        }
    }

    private fun submit() {
        // If either value is null at this point, the general-error path runs instead of
        // navigating.
        if (usernameField.value != null && passwordField.value != null) {
            nextAction.setValue(
                NextAction(
                    type = NextActionType.NAVIGATE_TO_CONFIRM_PAGE,
                    productInfo = productInfo,
                    customerData = customerData.copy(
                        username = usernameField.value!!,
                        password = passwordField.value!!
                    )
                )
            )
        } else {
            Timber.e("empty username or password")
            showGeneralError(Throwable())
        }
    }

    private fun showGeneralError(e: Throwable) {
        // The activity answers this action with its retry dialog.
        nextAction.setValue(NextAction(NextActionType.SHOW_GENERAL_ERROR))
        Timber.e(e)
    }

    /**
     * Navigation actions carry both payloads, while the error action leaves them null.
     */
    data class NextAction(
        val type: NextActionType,
        val productInfo: POSCardProductInfo? = null,
        val customerData: CreateCustomerData? = null
    )

    enum class NextActionType {
        NAVIGATE_TO_CONFIRM_PAGE,
        SHOW_GENERAL_ERROR
    }
}
