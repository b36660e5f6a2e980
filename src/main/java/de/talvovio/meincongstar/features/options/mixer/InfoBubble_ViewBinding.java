/*
 * Connects an InfoBubble's text view and button to views found in a source view, and sends button
 * clicks to buttonClicked. The constructor fails if either view is missing or has the wrong type.
 * It keeps the button view so that unbind can remove the listener later. unbind clears every
 * reference and may run only once, because a second call sees a null target and throws.
 */
package de.talvovio.meincongstar.features.options.mixer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class InfoBubble_ViewBinding<T extends InfoBubble> implements Unbinder {
  protected T target;

  private View infoButtonView;

  @UiThread
  public InfoBubble_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.info_text_optional, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_button, "field 'button' and method 'buttonClicked'");
    target.button = Utils.castView(view, R.id.info_button, "field 'button'", Button.class);
    infoButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too quickly, so a rapid
    // double tap calls buttonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.button = null;

    infoButtonView.setOnClickListener(null);
    infoButtonView = null;

    this.target = null;
  }
}
