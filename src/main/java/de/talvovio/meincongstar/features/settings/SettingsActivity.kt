/*
 * Settings screen with two switches: one keeps the login permanently stored, the other enables
 * biometric login. The save-login switch is set up once in onCreate from systemDataStore, and
 * every change is written back and clears the stored password. The biometric switch is rebuilt on
 * each onResume. It is hidden without supported hardware; otherwise its checked state follows an
 * observable from biometricsHelper. onPause clears that subscription and the switch listener, so
 * onResume and onPause must stay paired. Programmatic changes go through
 * setBiometricSwitchSilently, so they never reach onBiometricSwitchToggled. When biometrics are
 * unavailable or not enrolled, a dialog offers to open the device security settings.
 */
package de.talvovio.meincongstar.features.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.databinding.SettingsBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.biometrics.BiometricsHelper
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.DrawableUtil
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import de.talvovio.meincongstar.core.SystemDataStore

/**
 * Screen, that shows additional Settings like the Biometrical Login or the explicit saving of the
 * Login data
 */
class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var systemDataStore: SystemDataStore

    @Inject
    lateinit var biometricsHelper: BiometricsHelper

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Built lazily on the first disable of the save-login switch and reused afterwards.
     */
    private var loginAlertDialog: TalvovioAlertDialog? = null

    /**
     * Rebuilt on each call to showFingerprintSettingsDialog, unless the previous instance is still
     * showing.
     */
    var fingerprintNavDialog: TalvovioAlertDialog? = null

    /**
     * Emptied with clear() in onPause rather than unsubscribed, so the same container can take new
     * subscriptions on the next onResume.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    lateinit var binding: SettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar)

        binding.saveLoginSwitch.run {
            DrawableUtil.tintSwitch(
                ContextCompat.getColor(
                    this@SettingsActivity, R.color.talvovio_primary
                ), this
            )
            // Checked before the listener is attached, so restoring the stored value does not fire
            // handleLoginSaveChanged; a null stored value counts as unchecked.
            isChecked = systemDataStore.loginPermanentlyEnabled.value == true
            setOnCheckedChangeListener { _, isChecked ->
                handleLoginSaveChanged(isChecked)
            }
        }
    }

    /**
     * Navigates back when the home button is pressed
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The event is still passed to super afterwards, and super's result is returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resumes the biometrical Login state and renders it accordingly
     */
    override fun onResume() {
        super.onResume()
        refreshBiometricSwitch()
        tracker.trackViewEvent(listOf("Einstellungen", "Einstellungen"))
    }

    private fun refreshBiometricSwitch() {
        // Checked on every resume, so the container's visibility is recomputed each time the
        // screen returns.
        if (biometricsHelper.isHardwareSupported()) {
            binding.biometricLoginSwitch.apply {
                DrawableUtil.tintSwitch(
                    ContextCompat.getColor(this@SettingsActivity,
                        R.color.talvovio_primary), this)
                // Each emitted availability value is applied silently, so an emission never
                // triggers the toggle logic or password reset; errors are only logged, and the
                // switch keeps its current state.
                subscriptions.add(
                    biometricsHelper.isEncryptedPasswordAvailableForAuthenticationObservable
                        .subscribe({ isChecked -> setBiometricSwitchSilently(isChecked) },
                            { e -> Timber.d(e) }))
                // Re-attached on every resume because onPause removes it.
                setOnCheckedChangeListener { _, isChecked ->
                    onBiometricSwitchToggled(isChecked)
                }
            }
            binding.biometricLoginContainer.visibility = View.VISIBLE
        } else {
            binding.biometricLoginContainer.visibility = View.GONE
        }
    }

    /**
     * Unsubscribes the Checked Events
     */
    override fun onPause() {
        super.onPause()
        // Stops availability updates and user toggles from being handled while the screen is
        // paused.
        subscriptions.clear()
        binding.biometricLoginSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * On enabling, the authentication status chooses the outcome; on disabling, the saved password
     * is reset. The status is read a second time for tracking, so an event is sent only when it is
     * BIOMETRIC_SUCCESS. Example: enabling with BIOMETRIC_ERROR_NONE_ENROLLED unchecks the switch
     * silently, shows the settings dialog and sends no event.
     */
    private fun onBiometricSwitchToggled(isChecked: Boolean) {
        if (isChecked) {
            // BIOMETRIC_SUCCESS shows the re-authentication hint; HW_UNAVAILABLE and NONE_ENROLLED
            // reset the switch and offer the device settings
            when (biometricsHelper.authenticationStatus) {
                // Any other status leaves the switch checked and does nothing further.
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    talvovioToast.show(this, getString(R.string.reauthenticate_info_text_fingerprint), Toast.LENGTH_SHORT)
                }
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    // Silent so that unchecking here does not re-enter this method and reset the
                    // saved password.
                    setBiometricSwitchSilently(false)
                    showFingerprintSettingsDialog()
                }
            }
        } else biometricsHelper.resetSavedPassword()

        if (biometricsHelper.authenticationStatus == BiometricManager.BIOMETRIC_SUCCESS) tracker.trackEvent("einstellungen",
            TrackingEventType.Action,
            "Einstellungen Biometrie Login",
            mapOf("status" to if (isChecked) "aktiviert" else "deaktiviert"))
    }

    /**
     * Runs for both directions: tracks, stores the new value and clears the stored password. Only
     * disabling also shows the informational dialog.
     */
    private fun handleLoginSaveChanged(isChecked: Boolean) {
        tracker.trackEvent("einstellungen",
            TrackingEventType.Action,
            "Einstellungen Login speichern",
            mapOf("status" to if (isChecked) "aktiviert" else "deaktiviert"))

        systemDataStore.loginPermanentlyEnabled.value = isChecked
        // reset remembered credentials
        biometricsHelper.clearStoredPassword()

        if (!isChecked) {
            if (loginAlertDialog == null) {
                loginAlertDialog = TalvovioAlertDialogBuilder(this)
                    .setMessage(getString(R.string.settings_login_alert_dialog_message))
                    .setTitle(getString(R.string.settings_login_alert_dialog_title))
                    .setPositiveButton(getString(R.string.dialog_positive), null)
                    .setCancelable(false).create()
            }
            // Prevents the same dialog from being shown twice when the switch is toggled
            // repeatedly.
            if (loginAlertDialog?.isShowing == false) {
                loginAlertDialog?.show()
            }
        }
    }

    /**
     * Detaches the listener around setChecked, then attaches the same handler that
     * refreshBiometricSwitch uses.
     */
    private fun setBiometricSwitchSilently(isChecked: Boolean) {
        binding.biometricLoginSwitch.run {
            setOnCheckedChangeListener(null)
            setChecked(isChecked)
            setOnCheckedChangeListener { _, isChecked ->
                onBiometricSwitchToggled(isChecked)
            }
        }
    }

    private fun showFingerprintSettingsDialog() {
        // Returning early keeps a second dialog from stacking on top of one that is still visible.
        fingerprintNavDialog?.let {
            if (it.isShowing) {
                return
            }
        }

        // Starts the intent. If nothing resolves it, the same intent is retried with
        // ACTION_SETTINGS, keeping its flags. A failure on the second attempt is not caught.
        val intentResolver = { context: Context, intent: Intent ->
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // if no activity is registered to resolve [Security Settings], fall back to the
                // general settings
                intent.action = Settings.ACTION_SETTINGS
                context.startActivity(intent)
            }
        }

        fingerprintNavDialog = TalvovioAlertDialogBuilder(this)
            .setTitle(getString(R.string.settings_fingerprint_nav_to_settings_title))
            .setMessage(getString(R.string.settings_fingerprint_nav_to_settings_message))
            .setCancelable(false).setPositiveButton(
                getString(R.string.settings_fingerprint_nav_to_settings_pos_btn)
            ) {
                Intent(Settings.ACTION_SECURITY_SETTINGS).apply {
                    // Required because the intent is started from inside the dialog's button
                    // callback.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intentResolver(this@SettingsActivity, this)
                }
            }.setNegativeButton(
                getString(R.string.dialog_negative)
            ) { fingerprintNavDialog?.dismiss() }.create()

        fingerprintNavDialog?.show()
    }

}
