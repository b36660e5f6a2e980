/*
 * Looks up the settings screen's toolbar, permanent-login switch, fingerprint group and biometrics
 * switch in a root view and stores them in the activity's fields; unbind clears them again.
 */
package de.talvovio.meincongstar.features.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has another type, so
   * the layout must contain all four ids.
   */
  public SettingsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.settings_toolbar, "field 'toolbar'", Toolbar.class);
    target.scPermanentLogin = Utils.findRequiredViewAsType(source, R.id.settings_login_switch, "field 'scPermanentLogin'", SwitchCompat.class);
    target.fingerprintGroup = Utils.findRequiredViewAsType(source, R.id.settings_fingerprint_group, "field 'fingerprintGroup'", Group.class);
    target.scBiometrics = Utils.findRequiredViewAsType(source, R.id.settings_biometrics_switch, "field 'scBiometrics'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.scPermanentLogin = null;
    target.fingerprintGroup = null;
    target.scBiometrics = null;

    this.target = null;
  }
}
