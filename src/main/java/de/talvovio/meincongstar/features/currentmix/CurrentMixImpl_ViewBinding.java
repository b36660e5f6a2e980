/*
 * ButterKnife binding for CurrentMixImpl. The constructor looks up the three value text views and
 * the options link in the source view, assigns them to the target's fields, and routes link clicks
 * to navigateToOptions. unbind clears those fields and the click listener, and can succeed only
 * once per binding.
 */
package de.talvovio.meincongstar.features.currentmix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class CurrentMixImpl_ViewBinding<T extends CurrentMixImpl> implements Unbinder {
  protected T target;

  private View gotoOptionsView;

  public CurrentMixImpl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.current_mix_phone, "field 'phoneValue'", TextView.class);
    target.smsValue = Utils.findRequiredViewAsType(source, R.id.current_mix_sms, "field 'smsValue'", TextView.class);
    target.dataValue = Utils.findRequiredViewAsType(source, R.id.current_mix_data, "field 'dataValue'", TextView.class);
    // A required lookup throws when the id is missing. Its description names the field and the
    // method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.current_mix_goto_options, "field 'gotoOptions' and method 'navigateToOptions'");
    target.gotoOptions = Utils.castView(view, R.id.current_mix_goto_options, "field 'gotoOptions'", TextView.class);
    // The view is kept here so unbind can remove its click listener later.
    gotoOptionsView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps triggers one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateToOptions();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneValue = null;
    target.smsValue = null;
    target.dataValue = null;
    target.gotoOptions = null;

    gotoOptionsView.setOnClickListener(null);
    gotoOptionsView = null;

    this.target = null;
  }
}
