/*
 * Connects MyDataViewImpl to its inflated layout. The constructor finds the toolbar and eight
 * clickable rows by id under the source view, stores each row, and gives it a
 * DebouncingOnClickListener that calls the matching click method on the target. unbind reverses
 * this by clearing the toolbar field, every listener and every row reference. It may be called
 * once; a second call throws. Each row is kept in its own field only so that unbind can remove its
 * listener later.
 */
package de.talvovio.meincongstar.features.mydata;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.talvovio.meincongstar.R;

public class MyDataViewImpl_ViewBinding<T extends MyDataViewImpl> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks that unbinding has already happened.
   */
  protected T target;

  private View viewCustomerData;

  private View viewMyContract;

  private View viewChangeTariff;

  private View viewBankAccount;

  private View viewSimCredentials;

  private View viewChangePassword;

  private View viewActivateSim;

  private View viewLegiPin;

  public MyDataViewImpl_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from the layout or has the wrong type; the quoted text names the
    // field or method in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_data_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_my_data_customer_data, "method 'onClickCustomerData'");
    viewCustomerData = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been reset,
    // so a quick double tap on a row starts one action instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target is captured as final, so every click goes to the view instance that was
        // bound.
        target.onClickCustomerData();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_my_contract, "method 'onClickMyContract'");
    viewMyContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_change_tariff, "method 'onClickChangeTariff'");
    viewChangeTariff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeTariff();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_bank_account, "method 'onClickBankAccount'");
    viewBankAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBankAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_sim_credentials, "method 'onClickPinPuk'");
    viewSimCredentials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPinPuk();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_change_password, "method 'onClickPassword'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_activate_sim, "method 'onActivateSimClicked'");
    viewActivateSim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateSimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_data_legi_pin, "method 'onClickLegiPin'");
    viewLegiPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLegiPin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call methods on rows that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The toolbar is the only bound field on the target; the click methods need no clearing.
    target.toolbar = null;

    // Removing the listener drops the anonymous class that holds the target, so a row kept alive
    // elsewhere no longer references the view.
    viewCustomerData.setOnClickListener(null);
    viewCustomerData = null;
    viewMyContract.setOnClickListener(null);
    viewMyContract = null;
    viewChangeTariff.setOnClickListener(null);
    viewChangeTariff = null;
    viewBankAccount.setOnClickListener(null);
    viewBankAccount = null;
    viewSimCredentials.setOnClickListener(null);
    viewSimCredentials = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewActivateSim.setOnClickListener(null);
    viewActivateSim = null;
    viewLegiPin.setOnClickListener(null);
    viewLegiPin = null;

    // Cleared last, after every reference is released, so the guard above fires on any later call.
    this.target = null;
  }
}
