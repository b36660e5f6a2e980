/*
 * Butter Knife binding for OverviewViewImpl: the constructor fills currentMix from the inflated
 * views and fails if that child is missing or of another type; unbind clears it.
 */
package de.talvovio.meincongstar.features.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.currentmix.CurrentMixImpl;

public class OverviewViewImpl_ViewBinding<T extends OverviewViewImpl> implements Unbinder {
  protected T target;

  public OverviewViewImpl_ViewBinding(T target, View source) {
    this.target = target;

    target.currentMix = Utils.findRequiredViewAsType(source, R.id.consumption_current_mix, "field 'currentMix'", CurrentMixImpl.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentMix = null;

    this.target = null;
  }
}
