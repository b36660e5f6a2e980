/*
 * Binds PrivacyActivity's toolbar, privacy text and TalvovioSwitch fields to the views with
 * matching ids under the given root, and nulls them on unbind. Every lookup is required and
 * type-checked, so a missing view or a wrong type fails construction. Unbind also clears the
 * target reference, so calling it twice throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.helpandservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioSwitch;

public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> implements Unbinder {
  protected T target;

  public PrivacyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.privacy_toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.privacy_text, "field 'textView'", TextView.class);
    target.trackingSwitchCompat = Utils.findRequiredViewAsType(source, R.id.privacy_tracking_switch, "field 'trackingSwitchCompat'", TalvovioSwitch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.textView = null;
    target.trackingSwitchCompat = null;

    this.target = null;
  }
}
