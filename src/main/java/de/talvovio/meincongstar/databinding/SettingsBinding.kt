package de.talvovio.meincongstar.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.R

/**
 * The older settings activity's views in layout "activity_settings": the toolbar, the save-login
 * switch and the biometric login switch with its container.
 */
class SettingsBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.settings_toolbar)!!
    val saveLoginSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settings_save_login_switch)!!
    val biometricLoginContainer: View = root.findViewById<View>(R.id.settings_biometric_login_container)!!
    val biometricLoginSwitch: SwitchCompat = root.findViewById<SwitchCompat>(R.id.settings_biometric_login_switch)!!

    companion object {
        fun inflate(inflater: LayoutInflater): SettingsBinding =
            SettingsBinding(inflater.inflate(R.layout.activity_settings, null, false))
    }
}
