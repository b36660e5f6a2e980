/*
 * Connects a BankAccountActivity to its layout. The constructor looks up each required view by id
 * in the source view, casts it and stores it in the matching field of the target. It also wires
 * the no-account button to the target's click handler through a debouncing listener. unbind
 * reverses this by nulling every field, detaching the click listener and dropping the target, and
 * it can succeed only once. The button view is kept separately, so its listener can be removed
 * without reading the target's field.
 */
package de.talvovio.meincongstar.features.bankaccount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public class BankAccountActivity_ViewBinding<T extends BankAccountActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind uses this to detect a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener independently of the target's
   * noAccountButton field.
   */
  private View noAccountButtonView;

  public BankAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bank_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.bankAccountHolderTitle = Utils.findRequiredViewAsType(source, R.id.bank_account_holder_title, "field 'bankAccountHolderTitle'", TextView.class);
    target.bankAccountHolder = Utils.findRequiredViewAsType(source, R.id.bank_account_holder_value, "field 'bankAccountHolder'", TextView.class);
    target.ibanTitle = Utils.findRequiredViewAsType(source, R.id.bank_account_iban_title, "field 'ibanTitle'", TextView.class);
    target.iban = Utils.findRequiredViewAsType(source, R.id.bank_account_iban_value, "field 'iban'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.bank_account_info_text, "field 'infoText'", TextView.class);
    target.mandateIdTitle = Utils.findRequiredViewAsType(source, R.id.bank_account_mandate_id_title, "field 'mandateIdTitle'", TextView.class);
    target.mandateId = Utils.findRequiredViewAsType(source, R.id.bank_account_mandate_id_value, "field 'mandateId'", TextView.class);
    target.attentionView = Utils.findRequiredViewAsType(source, R.id.bank_account_change_lock_container, "field 'attentionView'", InfoTextView.class);
    target.pendingContainer = Utils.findRequiredViewAsType(source, R.id.bank_account_pending_container, "field 'pendingContainer'", LinearLayout.class);
    target.dataContainer = Utils.findRequiredViewAsType(source, R.id.bank_account_data_container, "field 'dataContainer'", LinearLayout.class);
    target.noAccountContainer = Utils.findRequiredViewAsType(source, R.id.bank_account_no_account_container, "field 'noAccountContainer'", LinearLayout.class);
    // Fetched untyped first because the same view serves both as the field and as the click
    // source; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.bank_account_no_account_button, "field 'noAccountButton' and method 'onNoAccountButtonClick'");
    target.noAccountButton = Utils.castView(view, R.id.bank_account_no_account_button, "field 'noAccountButton'", Button.class);
    noAccountButtonView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a fast double tap calls onNoAccountButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoAccountButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.bankAccountHolderTitle = null;
    target.bankAccountHolder = null;
    target.ibanTitle = null;
    target.iban = null;
    target.infoText = null;
    target.mandateIdTitle = null;
    target.mandateId = null;
    target.attentionView = null;
    target.pendingContainer = null;
    target.dataContainer = null;
    target.noAccountContainer = null;
    target.noAccountButton = null;

    // The anonymous listener captured the target, so clearing it keeps the view from holding on to
    // the activity.
    noAccountButtonView.setOnClickListener(null);
    noAccountButtonView = null;

    this.target = null;
  }
}
