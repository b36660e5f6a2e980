/*
 * Finds the dialog's toolbar and description views in the source view and stores them in the
 * target's fields; unbind clears those fields and drops the target. findRequiredViewAsType fails
 * when an id is missing or has the wrong view type, and a second unbind throws
 * IllegalStateException.
 */
package de.talvovio.meincongstar.shared.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class FullscreenDialog_ViewBinding<T extends FullscreenDialog> implements Unbinder {
  protected T target;

  public FullscreenDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fullscreen_dialog_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fullscreen_dialog_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvDescription = null;

    this.target = null;
  }
}
