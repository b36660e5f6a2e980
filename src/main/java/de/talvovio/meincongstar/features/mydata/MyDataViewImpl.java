/*
 * Android layout for the my-data screen. Each row click opens a feature activity, records a
 * tracking event, or hands the tariff change to the presenter, which reaches back through the
 * overridden callbacks to open tariff screens, show error or progress dialogs, or show the pending
 * screen. The constructor injects dependencies, onFinishInflate binds views and attaches the
 * presenter, and onDetachedFromWindow hides progress and detaches it. In the layout editor both
 * injection and attach are skipped. The bank-account and change-password screens are launched for
 * a result that arrives as an observable and can end in a toast.
 */
package de.talvovio.meincongstar.features.mydata;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.AddSimCardActivity;
import de.talvovio.meincongstar.features.bankaccount.BankAccountActivity;
import de.talvovio.meincongstar.features.changepassword.ChangePasswordActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffActivity;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffData;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffInProgressActivity;
import de.talvovio.meincongstar.features.customerdata.CustomerDataActivity;
import de.talvovio.meincongstar.features.legipin.LegiPinActivity;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.mycontract.MyContractActivity;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.ui.customviews.PendingScreenActivity;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog;
import de.talvovio.meincongstar.shared.util.TalvovioToast;
import de.talvovio.meincongstar.shared.util.ExternalUrls;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MyDataViewImpl extends RelativeLayout implements MyDataView {
    @Inject MyDataPresenter presenter;
    @Inject BaseActivity activity;
    @Inject TalvovioToast toast;
    @Inject ExternalUrls externalUrls;
    @BindView(R.id.my_data_toolbar) Toolbar toolbar;
    
    /**
     * Dialogs are created lazily; the generic error and progress dialogs are reused, while the
     * tariff error dialog is replaced, so at most one of each is shown.
     */
    TalvovioAlertDialog tariffErrorDialog;
    TalvovioAlertDialog genericErrorDialog;
    TalvovioProgressDialog progressDialog;

    public MyDataViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isInEditMode is true in the layout preview, where no injector exists; the injected
        // fields then stay null.
        if (!isInEditMode()) {
            Injector.obtain(context).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding needs the inflated children, which exist only from this point, so it cannot
        // happen in the constructor.
        ButterKnife.bind(this);

        if (!isInEditMode()) {
            this.presenter.attach(this);
        }
    }

    public void openMyContract() {
        activity.startActivity(new Intent(activity, MyContractActivity.class));
    }

    public void openBankAccount() {
        // Request code 4 tags this launch; the returned response is handed to onBankAccountResult.
        activity.launchActivityForResult(new Intent(activity, BankAccountActivity.class), 4)
                .subscribeOn(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .c(this::onBankAccountResult);
    }

    private void onBankAccountResult(BaseActivity.ActivityResponse response) {
        // Any other result code, for example a cancelled screen, shows nothing.
        if (response.getResultCode() == Activity.RESULT_OK) {
            showToast(R.string.change_bank_account_success);
        }
    }

    public void openAddSimCard() {
        activity.trackEvent(TrackedEvents.ACTIVATE_SIM);
        activity.startActivity(new Intent(activity, AddSimCardActivity.class));
    }

    public void openCustomerData() {
        activity.startActivity(new Intent(activity, CustomerDataActivity.class));
    }

    @OnClick(R.id.ll_my_data_customer_data)
    public void onClickCustomerData() {
        // The second tracking argument is true when the contact data is unlocked; until the
        // customer load succeeds the presenter reports locked, so this is false.
        activity.trackEvent(TrackedEvents.CUSTOMER_DATA, !presenter.isContactDataLocked());
        openCustomerData();
    }

    @OnClick(R.id.my_data_my_contract)
    public void onClickMyContract() {
        openMyContract();
    }

    @OnClick(R.id.my_data_change_tariff)
    public void onClickChangeTariff() {
        activity.trackEvent(TrackedEvents.CHANGE_TARIFF);
        // Nothing opens here directly; the presenter starts the flow with this view as its target.
        presenter.startChangeTariffProcess();
    }

    @OnClick(R.id.my_data_bank_account)
    public void onClickBankAccount() {
        openBankAccount();
    }

    @OnClick(R.id.my_data_sim_credentials)
    public void onClickPinPuk(){
        openSimAccessCredentials();
    }

    @OnClick(R.id.my_data_change_password)
    public void onClickPassword(){
        openChangePassword();
    }

    @OnClick(R.id.my_data_activate_sim)
    public void onActivateSimClicked() {
        openAddSimCard();
    }

    @OnClick(R.id.my_data_legi_pin)
    public void onClickLegiPin() {
        openLegiPin();
    }

    public void openLegiPin() {
        activity.startActivity(new Intent(activity, LegiPinActivity.class));
    }

    @Override
    public void openChangeTariff(ChangeTariffData data) {
        Intent intent = new Intent(activity, ChangeTariffActivity.class);
        // The key contains spaces; the receiving activity has to read exactly this string.
        intent.putExtra("tariff change data", data);
        activity.startActivity(intent);
    }

    @Override
    public void openChangeTariffInProgress(ChangeTariffData.SuccessorContract successorContract) {
        Intent intent = new Intent(activity, ChangeTariffInProgressActivity.class);
        intent.putExtra("successor contract", successorContract);
        activity.startActivity(intent);
    }

    @Override
    public void showChangeTariffError(String errorMessage, boolean hasLinkButton) {
        // A visible tariff error is dismissed first so the new message replaces it. The dialog is
        // rebuilt every time because the message and the link button vary.
        if(tariffErrorDialog != null && tariffErrorDialog.isDisplayed()) {
            tariffErrorDialog.dismiss();
        }
        TalvovioAlertDialogBuilder builder = new TalvovioAlertDialogBuilder(getContext())
                    .setTitle(getContext().getString(R.string.change_tariff_error_pop_up_title))
                    .setMessage(errorMessage)
                    .setPositiveButton(getContext().getString(R.string.change_tariff_error_pop_up_positive_button), null);

        // The optional link button opens an external page whose address and title both come from
        // string resources.
        if (hasLinkButton) {
            builder.setNegativeButton(getContext().getString(R.string.change_tariff_error_pop_up_negative_button), this::openMoreInformation);
        }

        tariffErrorDialog = builder.create();
        tariffErrorDialog.display();
    }

    private void openMoreInformation(DialogInterface di){
        externalUrls.openUrl(getContext(), getContext().getString(R.string.change_tariff_more_information), getContext().getString(R.string.change_tariff_title));
    }

    @Override
    public void showErrorDialog() {
        // Built once and then kept, because its text never changes; retry restarts the whole
        // tariff process.
        if(genericErrorDialog == null) {
            genericErrorDialog = new TalvovioAlertDialogBuilder(getContext())
                    .setMessage(getContext().getString(R.string.error_dialog_message))
                    .setTitle(getContext().getString(R.string.error_dialog_header))
                    .setNegativeButton(getContext().getString(R.string.dialog_negative), null)
                    .setPositiveButton(getContext().getString(R.string.open_link_dialog_retry), this::onRetryClicked)
                    .create();
        }

        // Prevents the same dialog from being displayed twice when errors repeat.
        if(!genericErrorDialog.isDisplayed()){
            genericErrorDialog.display();
        }
    }

    private void onRetryClicked(DialogInterface di) {
        presenter.startChangeTariffProcess();
    }

    public void openSimAccessCredentials() {
        activity.startActivity(new Intent(activity, SimAccessCredentialsActivity.class));
    }

    public void openChangePassword() {
        // Request code 15; unlike the bank-account launch, errors from the result observable are
        // passed to logActivityResultError.
        activity.launchActivityForResult(new Intent(activity, ChangePasswordActivity.class), 15)
                .subscribeOn(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(this::onChangePasswordResult, MyDataViewImpl::logActivityResultError);
    }

    private void onChangePasswordResult(BaseActivity.ActivityResponse response) {
        if (response.getResultCode() == Activity.RESULT_OK) {
            // The finished screen may name a string resource under res_id. The default 0 is not a
            // valid resource id, so a missing extra gives 0, the 0 > 0 check fails, and no toast
            // is shown.
            int toastStringResId = response.getData().getIntExtra("res_id", 0);
            if (toastStringResId > 0) {
                showToast(toastStringResId);
            }
        }
    }

    private static void logActivityResultError(Throwable throwable) {
        Timber.e(throwable, "launchActivityForResult failed!");
    }

    /**
     * The text is resolved through the activity, so the id must point to a string resource.
     */
    public void showToast(@StringRes int toastStringResId) {
        toast.show(activity, activity.getString(toastStringResId), 1);
    }

    @Override
    public void showProgress(boolean show){
        if(show){
            // Created on the first show and reused afterwards; it is not cancelable, so the user
            // cannot hide it while the work runs.
            if(progressDialog == null){
                progressDialog = new TalvovioProgressDialog(getContext());
                progressDialog.setMessage(getContext().getString(R.string.progress_dialog_message));
                progressDialog.setCancelable(false);
            }

            // Repeated show(true) calls do nothing while the dialog is visible.
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
        } else {
            // Hiding before any show does nothing, because the dialog does not exist yet.
            if(progressDialog != null) progressDialog.dismiss();
        }
    }

    @Override
    public void openPendingScreen() {
        activity.startActivity(new Intent(activity, PendingScreenActivity.class));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Progress is hidden before the presenter is detached, so no dialog outlives the screen's
        // window.
        showProgress(false);
        presenter.detach();
        super.onDetachedFromWindow();
    }
}
