/*
 * Butter Knife binding for a ChangeBankAccountActivity. The constructor looks up each required
 * view in the source hierarchy, casts it and assigns it to the activity's fields. It also attaches
 * debounced click listeners that forward clicks to three of the activity's methods. unbind undoes
 * all of this once: it nulls the fields, detaches the listeners and drops the target. A second
 * unbind throws.
 */
package de.talvovio.meincongstar.features.changebankaccount;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.topup.addbankaccount.BankAccountDetailInformation;
import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;
import de.talvovio.meincongstar.shared.ui.customviews.MoreDetailButton;
import de.talvovio.meincongstar.shared.ui.customviews.UrlItemView;

public class ChangeBankAccountActivity_ViewBinding<T extends ChangeBankAccountActivity> implements Unbinder {
  /**
   * Stays set until unbind runs. Once it is null, the bindings count as cleared, and a second
   * unbind fails on that check.
   */
  protected T target;

  /**
   * This and the next two view fields are kept only so that unbind can remove their click
   * listeners later.
   */
  private View sepaMoreDetailView;

  private View foreignIbanView;

  private View sepaContainerView;

  public ChangeBankAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a click handler, so the listener can be attached after the
    // field cast.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.change_bank_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.accountHolder = Utils.findRequiredViewAsType(source, R.id.change_bank_account_holder_name, "field 'accountHolder'", TextView.class);
    // The description string only feeds the exception message that Butter Knife raises when the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.change_bank_account_sepa_more_details, "field 'moreDetailSepa' and method 'toggleSepaDetail'");
    target.moreDetailSepa = Utils.castView(view, R.id.change_bank_account_sepa_more_details, "field 'moreDetailSepa'", MoreDetailButton.class);
    sepaMoreDetailView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleSepaDetail();
      }
    });
    target.sepaDetail = Utils.findRequiredViewAsType(source, R.id.change_bank_account_sepa_detail_container, "field 'sepaDetail'", BankAccountDetailInformation.class);
    target.nameInfo = Utils.findRequiredViewAsType(source, R.id.change_bank_account_name_info_view, "field 'nameInfo'", InfoTextView.class);
    target.etIban = Utils.findRequiredViewAsType(source, R.id.change_bank_account_iban_value, "field 'etIban'", EditText.class);
    target.cbAcceptSepa = Utils.findRequiredViewAsType(source, R.id.change_bank_account_terms_accept_sepa, "field 'cbAcceptSepa'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.change_bank_account_foreign_iban, "field 'uivForeignIban' and method 'onForeignIbanClicked'");
    target.uivForeignIban = Utils.castView(view, R.id.change_bank_account_foreign_iban, "field 'uivForeignIban'", UrlItemView.class);
    foreignIbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForeignIbanClicked();
      }
    });
    // This container is bound only for its click handler, not to a field. The handler receives the
    // clicked container view itself.
    view = Utils.findRequiredView(source, R.id.change_bank_account_sepa_container, "method 'toggleCheckbox'");
    sepaContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleCheckbox(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.accountHolder = null;
    target.moreDetailSepa = null;
    target.sepaDetail = null;
    target.nameInfo = null;
    target.etIban = null;
    target.cbAcceptSepa = null;
    target.uivForeignIban = null;

    // Clearing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive the activity.
    sepaMoreDetailView.setOnClickListener(null);
    sepaMoreDetailView = null;
    foreignIbanView.setOnClickListener(null);
    foreignIbanView = null;
    sepaContainerView.setOnClickListener(null);
    sepaContainerView = null;

    this.target = null;
  }
}
