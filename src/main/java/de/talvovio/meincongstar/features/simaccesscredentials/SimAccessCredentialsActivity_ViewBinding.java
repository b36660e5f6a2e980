/*
 * Finds the toolbar, the MSISDN, PIN and PUK text views and the PIN/PUK container by id in the
 * given root, writes them into the activity's fields, and clears them again on unbind.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class SimAccessCredentialsActivity_ViewBinding<T extends SimAccessCredentialsActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id or a wrong view type throws at bind time, with the field name in the message.
   */
  public SimAccessCredentialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sim_access_credentials_toolbar, "field 'toolbar'", Toolbar.class);
    target.msisdnTextView = Utils.findRequiredViewAsType(source, R.id.sim_access_credentials_msisdn, "field 'msisdnTextView'", TextView.class);
    target.pinTextView = Utils.findRequiredViewAsType(source, R.id.sim_access_credentials_pin, "field 'pinTextView'", TextView.class);
    target.pukTextView = Utils.findRequiredViewAsType(source, R.id.sim_access_credentials_puk, "field 'pukTextView'", TextView.class);
    target.pinPukContainer = Utils.findRequiredViewAsType(source, R.id.sim_access_credentials_pin_puk_container, "field 'pinPukContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and checked so that a second unbind fails loudly; clearing the fields and
    // then target drops every reference to the views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.msisdnTextView = null;
    target.pinTextView = null;
    target.pukTextView = null;
    target.pinPukContainer = null;

    this.target = null;
  }
}
