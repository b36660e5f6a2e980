/*
 * Login variant with no toolbar or title. Its layout is inflated with the view model's theme, and
 * showFullLogin is set to false after creation. StartLogin wires up the UI, and the NavigateBack,
 * Cancel and Close actions navigate back. Smart Lock and credential-storage actions go to the base
 * helpers; the remaining actions do nothing.
 */
package de.talvovio.meincongstar.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.features.login.LoginViewModel.Action.*

class SimplifiedLoginScreen(arguments: Bundle) : AbstractLoginScreen(arguments) {
    override val viewModel: LoginViewModel by viewModels(name = "simplified login view model")

    override val toolbar: Toolbar?
        get() = null

    override val toolbarTitle: String?
        get() = null

    override fun handleAction(action: LoginViewModel.Action) {
        when (action) {
            is StartLogin -> {
                // The base UI wiring happens only when StartLogin arrives, which is after onCreate
                // has assigned dataBinding.
                initUIAndListeners()
                return
            }
            is NavigateBack -> navController.navigateBack()
            is Cancel -> navController.navigateBack()
            is Close -> navController.navigateBack()
            is SmartLockLogin -> loginWithSmartLock()
            is StoreCredentials -> askToStoreCredential()
            is ShowError, is ShowProgress, is HideProgress, is ClearInput, is ResetPassword, is ShowHint, is Dismiss, is Biometric -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?): View {
        val view = super.onCreate(savedInstanceState)
        // Runs after the base onCreate has bound and loaded the view model, so this value replaces
        // any earlier one.
        viewModel.showFullLogin.value = false
        return view
    }

    /*
     Inflates the screen with the theme given by the view model.
     */
    override val layoutInflater: LayoutInflater
        get() {
            // The base onCreate inflates through this getter, so viewModel and its themeResId must
            // be available before inflation.
            val inflater = super.layoutInflater
            val contextThemeWrapper = ContextThemeWrapper(
                activity,
                viewModel.themeResId
            )
            // Cloning keeps the inflater's setup while every inflated view resolves attributes
            // from the view model's theme.
            return inflater.cloneInContext(contextThemeWrapper)
        }
}
