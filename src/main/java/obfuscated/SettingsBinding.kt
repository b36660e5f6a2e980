package obfuscated

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.settings.SettingsViewModel

/**
 * The views of layout "settings", bound to [viewModel] once both it and [lifecycleOwner] are set:
 * each switch shows its setting and hands a tap to the view model; the biometric switch shows only
 * with biometric hardware, the push switch only where Android asks for the permission.
 */
internal class SettingsBinding private constructor(val root: View) {
    val settingsToolbar: Toolbar = root.findViewById<Toolbar>(R.id.settings_toolbar)!!
    val settingsLoginSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settings_login_switch)!!
    val settingsBiometricsSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settings_biometrics_switch)!!
    val pushSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settings_push_switch)!!

    var lifecycleOwner: LifecycleOwner? = null
        set(value) { field = value; bind() }

    var viewModel: SettingsViewModel? = null
        set(value) { field = value; bind() }

    private fun bind() {
        val owner = lifecycleOwner ?: return
        val model = viewModel ?: return
        model.permanentLogin.observe(owner) { settingsLoginSwitch.isChecked = it != false }
        settingsLoginSwitch.setOnClickListener { model.savePermanentLogin() }
        settingsBiometricsSwitch.visibility = if (model.biometricsAvailable) View.VISIBLE else View.GONE
        model.biometricsLogin.observe(owner) { settingsBiometricsSwitch.isChecked = it == true }
        settingsBiometricsSwitch.setOnClickListener { model.toggleBiometricLogin() }
        pushSwitch.visibility = if (model.pushPermissionGranted) View.VISIBLE else View.GONE
        model.pushNotifications.observe(owner) { pushSwitch.isChecked = it == true }
        pushSwitch.setOnClickListener { model.togglePushNotifications() }
    }

    companion object {
        fun inflate(inflater: LayoutInflater): SettingsBinding =
            SettingsBinding(inflater.inflate(R.layout.settings, null, false))
    }
}
