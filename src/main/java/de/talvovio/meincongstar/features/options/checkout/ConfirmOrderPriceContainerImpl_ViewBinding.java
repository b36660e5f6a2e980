/*
 * Binds the total price label and the total price text views found in the source view into the
 * target's fields by view id, and nulls them again on unbind so the target no longer holds them.
 */
package de.talvovio.meincongstar.features.options.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class ConfirmOrderPriceContainerImpl_ViewBinding<T extends ConfirmOrderPriceContainerImpl> implements Unbinder {
  protected T target;

  public ConfirmOrderPriceContainerImpl_ViewBinding(T target, View source) {
    this.target = target;

    target.totalPriceLabel = Utils.findRequiredViewAsType(source, R.id.confirm_order_postpaid_mixer_price_label, "field 'totalPriceLabel'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_postpaid_mixer_price, "field 'totalPrice'", TextView.class);
  }

  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalPriceLabel = null;
    target.totalPrice = null;

    this.target = null;
  }
}
