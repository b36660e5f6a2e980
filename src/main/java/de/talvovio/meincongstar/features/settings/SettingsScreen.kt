/*
 * Shows a settings screen over a data-bound layout and turns each action its view model emits into
 * a dialog or a notification permission request. The observer registered in onCreateView is the
 * hub: dialog buttons and permission callbacks report back to the view model or its push
 * permission controller and reset the matching switch. Dialog wrappers are kept in fields so an
 * action arriving while its dialog is visible does not stack a second copy. onCreateView must run
 * before getToolbar or any dialog callback, because they read the lateinit binding.
 */
package de.talvovio.meincongstar.features.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject
import obfuscated.NotificationSettings
import obfuscated.PermissionHelper
import obfuscated.ScreenDependency
import obfuscated.SettingsBinding
import obfuscated.TrackingUtils

class SettingsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var screenDependency: ScreenDependency

    @Inject
    lateinit var permissionHelper: PermissionHelper

    /**
     * Held across emissions so each handler can check isShowing before building or showing another
     * dialog.
     */
    private var loginAlertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private var fingerprintAlertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private var pushAlertDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null

    override fun onShow() {
        tracking.trackViewEvent(TrackingUtils.screenPath("Einstellungen"))
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: SettingsBinding
    /**
     * Kept so the fingerprint dialog's negative button can switch biometrics back off.
     */
    private var biometricsSwitch: SwitchCompat? = null
    /**
     * Set at the moment a notification permission request starts, for timing the never-ask-again
     * callback.
     */
    private var lastTimeStamp: Long? = null
    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = SettingsBinding.inflate(getInflater()).apply {
            lifecycleOwner = this@SettingsScreen.viewLifecycleOwner
            viewModel = this@SettingsScreen.viewModel
        }

        // Tied to the view lifecycle, so no dialog is built for a destroyed view.
        viewModel.nextViewAction.observe(viewLifecycleOwner) {
            when (it) {
                // A null action is treated as a programming error and crashes the screen instead
                // of being ignored.
                null -> throw IllegalArgumentException("NextViewAction cannot be null in SettingsScreen!")
                SettingsViewModel.NextViewAction.CONFIRM_DISABLE_PERMANENT_LOGIN -> {
                    // The login dialog is built once and reused on later emissions, and is shown
                    // again only if it is not already visible.
                    if (loginAlertDialog == null) {
                        loginAlertDialog = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
                            setMessage(getString(R.string.settings_login_alert_dialog_message))
                            setTitle(getString(R.string.settings_login_alert_dialog_title))
                            setPositiveButton(getString(R.string.dialog_positive), null)
                            setCancelable(false)
                        }.build()
                    }
                    if (loginAlertDialog?.isShowing == false) {
                        loginAlertDialog?.show()
                    }
                }
                SettingsViewModel.NextViewAction.NAVIGATE_FINGERPRINT_SETTINGS -> {
                    // Unlike the login dialog, this one is rebuilt on every emission unless a
                    // previous one is still showing.
                    if (fingerprintAlertDialog?.isShowing != true) {
                        fingerprintAlertDialog =
                            TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
                                setTitle(getString(R.string.settings_fingerprint_nav_to_settings_title))
                                setMessage(getString(R.string.settings_fingerprint_nav_to_settings_message))
                                setCancelable(false)
                                setPositiveButton(getString(R.string.settings_fingerprint_nav_to_settings_pos_btn)) { _, _ ->
                                    viewModel.nextView()
                                }
                                setNegativeButton(getString(R.string.dialog_negative)) { _, _ ->
                                    viewModel.fingerPrintOnNegativeClicked()
                                    if (biometricsSwitch?.isChecked == true) {
                                        // performClick toggles the switch through its normal click
                                        // path rather than setting isChecked directly.
                                        biometricsSwitch?.performClick()
                                    }
                                }
                            }.build()
                        fingerprintAlertDialog?.show()
                    }
                }
                SettingsViewModel.NextViewAction.NAVIGATE_TO_SYSTEM_SETTINGS_ENABLE -> {
                    // Recorded just before the request, so the gap measured in onNeverAskAgain
                    // starts here.
                    lastTimeStamp = System.currentTimeMillis()
                    permissionHelper.request(
                        arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                        activity,
                        onGranted = {
                            viewModel.pushPermissionController.onPermissionGranted()
                        },
                        onPositiveRationale = {
                            viewModel.pushPermissionController.onPermissionDenied()
                            binding.pushSwitch.isChecked = false
                        },
                        onNeverAskAgain = {
                            viewModel.pushPermissionController.onPermissionDenied()
                            binding.pushSwitch.isChecked = false
                            lastTimeStamp?.let {
                                // Worked example: if onNeverAskAgain arrives 100 ms after the
                                // request, 100 < 175 and the settings dialog is offered; at 300 ms
                                // nothing is shown.
                                if (System.currentTimeMillis() - it < 175) { // use the last system time to detect if a dialog has been shown
                                    showPushSettingsDialog(true)
                                }
                            }
                        }
                    )
                }
                SettingsViewModel.NextViewAction.NAVIGATE_TO_SYSTEM_SETTINGS_DISABLE -> {
                    // Disabling always goes through the settings dialog, using the deactivate
                    // message.
                    showPushSettingsDialog(false)
                }
            }
        }

        biometricsSwitch = binding.settingsBiometricsSwitch

        return binding.root
    }

    /**
     * isActivate selects the message text and the state the switch returns to on cancel.
     */
    private fun showPushSettingsDialog(isActivate: Boolean) {
        // An already visible dialog is left in place, and the new request is dropped.
        if (pushAlertDialog?.isShowing == true) {
            return
        }

        val messageLbr = if (isActivate) {
            R.string.settings_push_notification_nav_to_settings_message_activate
        } else {
            R.string.settings_push_notification_nav_to_settings_message_deactivate
        }

        pushAlertDialog = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner).apply {
            setTitle(getString(R.string.settings_push_notification_nav_to_settings_title))
            setMessage(getString(messageLbr))
            setCancelable(false)
            // The positive button only opens the system notification settings; the switch is left
            // unchanged here.
            setPositiveButton(getString(R.string.settings_push_notification_nav_to_settings_pos_btn)) { _, _ ->
                NotificationSettings.openSettings(activity)
            }
            setNegativeButton(getString(R.string.dialog_negative)) { _, _ ->
                viewModel.pushPermissionController.onPermissionOpenedSettings(isActivate)
                // Reverts the switch to its state before the user's tap: unchecked after a
                // cancelled activation, checked after a cancelled deactivation.
                binding.pushSwitch.isChecked = !isActivate
            }
        }.build()

        pushAlertDialog?.show()
    }

    override fun getToolbar(): Toolbar {
        return binding.settingsToolbar
    }

    override fun getTitle(): String {
        return getString(R.string.settings_title)
    }

    /**
     * Only the home item is acted on, navigating back; the method returns false whichever item
     * arrives.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
            }
        }
        return false
    }
}
