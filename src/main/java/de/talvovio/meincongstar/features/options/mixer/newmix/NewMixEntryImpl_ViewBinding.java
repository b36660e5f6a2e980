/*
 * ButterKnife binding that looks up the four child views of a NewMixEntryImpl by id, stores them
 * in its package-visible fields and clears them again on unbind. The type parameter lets
 * subclasses of NewMixEntryImpl use this same binding.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

/**
 * ButterknifeBinding
 *
 */
public class NewMixEntryImpl_ViewBinding<T extends NewMixEntryImpl> implements Unbinder {
  protected T target;

  public NewMixEntryImpl_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the inflated layout
    // must contain all four views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.mixer_new_mix_icon, "field 'icon'", ImageView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.mixer_new_mix_label, "field 'labelTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.mixer_new_mix_price, "field 'priceTextView'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.mixer_new_mix_content, "field 'content'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.labelTextView = null;
    target.priceTextView = null;
    target.content = null;

    this.target = null;
  }
}
