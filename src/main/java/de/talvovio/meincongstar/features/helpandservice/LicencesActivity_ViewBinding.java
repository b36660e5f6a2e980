/*
 * Connects LicencesActivity's toolbar, app version text and licences text fields to the views with
 * matching ids under a given root view, and clears them again on unbind. Each lookup is required
 * and type-checked, so a missing or wrongly typed view fails the constructor. Unbind may run once;
 * a second call throws IllegalStateException.
 */
package de.talvovio.meincongstar.features.helpandservice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class LicencesActivity_ViewBinding<T extends LicencesActivity> implements Unbinder {
  protected T target;

  public LicencesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.licences_toolbar, "field 'toolbar'", Toolbar.class);
    target.appVersionTitle = Utils.findRequiredViewAsType(source, R.id.tv_licences_app_version, "field 'appVersionTitle'", TextView.class);
    target.licencesText = Utils.findRequiredViewAsType(source, R.id.tv_licences_text, "field 'licencesText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appVersionTitle = null;
    target.licencesText = null;

    this.target = null;
  }
}
