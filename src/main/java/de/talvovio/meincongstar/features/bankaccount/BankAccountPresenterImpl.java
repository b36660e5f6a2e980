/*
 * Drives the bank account screen. On attach it calls refresh, which reads the change model's
 * update-hint timer. With no timer it loads the bank account, pairs it with the customer, and
 * updateView sets the visible sections, the attention banner and the four flags the getters
 * return. With a timer it shows a loading state, and only after the timer has passed does it ask
 * CustomerModel to refresh, loading the account once that completes. Rx work subscribes on the io
 * scheduler and delivers on the Android main thread, where view and flag updates happen.
 */
package de.talvovio.meincongstar.features.bankaccount;

import android.text.TextUtils;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.mars.LegilaType;
import de.talvovio.meincongstar.shared.database.BankAccount;
import de.talvovio.meincongstar.shared.database.Customer;

import org.threeten.bp.Clock;
import org.threeten.bp.LocalDateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BankAccountPresenterImpl extends BasePresenter<BankAccountView> implements BankAccountPresenter
{
    private final CustomerModel customerModel;

    private final MarsChangeBankAccountModel bankAccountModel;

    private final Clock clock;

    /**
     * Starts true, so calls made before the first updateView pass a locked state to
     * setNoAccountVisible.
     */
    private boolean bankDataLocked = true;

    private boolean loading = false;

    private boolean hasIban = false;

    private boolean legilaInProgress = false;


    public BankAccountPresenterImpl(CustomerModel customerModel, MarsChangeBankAccountModel bankAccountModel, Clock clock)
    {
        this.customerModel = customerModel;
        this.bankAccountModel = bankAccountModel;
        this.clock = clock;
    }


    @Override
    public void attachView(BankAccountView view)
    {
        super.attachView(view);
        refresh();
    }


    @Override
    public void refresh()
    {
        // Null goes straight to loading the data; a non-null value keeps the screen in its loading
        // state and may trigger a customer refresh.
        final LocalDateTime timeout = bankAccountModel.getUpdateHintTimer();

        if (timeout == null)
        {
            view.setLoading(false);
            loading = false;
            loadAccountData();
        }
        else
        {
            view.setLoading(true);
            loading = true;
            view.setDataVisible(false);
            view.setNoAccountVisible(false, bankDataLocked);
            view.showAttention(false, null, null);

            // Refreshes only once the timer has passed; before that nothing is scheduled, so a
            // later refresh call is needed to move on. Example: timer at 10:00 and now 10:05
            // refreshes, while now 09:55 just waits.
            if (timeout.isBefore(LocalDateTime.now(clock)))
            {
                view.setRefreshing(true);
                // Converted to an Observable so RefreshLoadSubscriber can consume it; that
                // subscriber's onCompleted starts loadAccountData.
                subscriptions.add(customerModel.refreshCustomer()
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RefreshLoadSubscriber()));
            }
        }
    }


    private void loadAccountData()
    {
        // combineWithCustomer blocks, so the chain subscribes on the io scheduler and only
        // delivers to the view on the main thread.
        subscriptions.add(customerModel.getBankAccountObservable()
                .map(this::combineWithCustomer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateView, throwable -> {
                    logLoadError(throwable);
                    // A failure in the account stream or in the blocking customer lookup ends up
                    // here.
                    view.showLoadError();
                }));
    }


    private CustomerWithBankAccount combineWithCustomer(BankAccount bankAccount)
    {
        // Waits for the first customer emitted; an empty observable makes first throw, and the
        // error reaches the handler in loadAccountData.
        Customer customer = customerModel.getCustomerObservable().toBlocking().first();
        return new CustomerWithBankAccount(bankAccount, customer);
    }


    private static void logLoadError(Throwable throwable)
    {
        Timber.d(throwable, "Couldn't get data from CustomerModel");
    }


    private void updateView(CustomerWithBankAccount customerWithBankAccount)
    {
        // While loading, emissions that still arrive keep the sections hidden, and the flags keep
        // their previous values.
        if (loading)
        {
            view.setDataVisible(false);
            view.setNoAccountVisible(false, bankDataLocked);
            view.showAttention(false, null, null);
            return;
        }

        BankAccount bankAccount = customerWithBankAccount.bankAccount;
        Customer customer = customerWithBankAccount.customer;

        // A null customer counts as unlocked, and a null account or an empty IBAN counts as having
        // no IBAN.
        bankDataLocked = customer != null && customer.isBankDataLocked();
        hasIban = bankAccount != null && !TextUtils.isEmpty(bankAccount.getIban());
        final boolean hasCustomerName = customer != null
                && !TextUtils.isEmpty(customer.getFirstName())
                && !TextUtils.isEmpty(customer.getLastName());
        legilaInProgress = bankAccount != null && bankAccount.getLegila() == LegilaType.IN_PROGRESS;


        // A customer missing either name is passed as null, so the view never receives a partial
        // name.
        view.showCustomer(hasCustomerName ? customer : null);
        view.showIban(hasIban && bankAccount != null ? bankAccount.getIban() : null);
        view.showMandateId(hasIban && bankAccount != null ? bankAccount.getMandate() : null);
        view.setDataVisible(hasIban);
        view.setNoAccountVisible(!hasIban, bankDataLocked);

        // The in-progress message takes priority over the lock message, which is the only one with
        // a contact button; with neither, the banner is hidden. Example: locked while legila is in
        // progress shows only the legila message, without a button.
        if (legilaInProgress)
        {
            view.showAttention(true, R.string.change_bank_account_legila_in_progress_attention, null);
        }
        else
        {
            if (bankDataLocked)
            {
                view.showAttention(true, R.string.my_data_bank_account_locked_message, R.string.talvovio_contact_button);
            }
            else
            {
                view.showAttention(false, null, null);
            }
        }
    }


    @Override
    public boolean isBankDataLocked()
    {
        return bankDataLocked;
    }


    @Override
    public boolean isLoading()
    {
        return loading;
    }


    @Override
    public boolean hasIban()
    {
        return hasIban;
    }


    @Override
    public boolean isLegilaInProgress()
    {
        return legilaInProgress;
    }


    /**
     * Pairs the account with the customer so that both pass through the Rx chain as one value.
     */
    private static final class CustomerWithBankAccount
    {
        private BankAccount bankAccount;
        private Customer customer;


        CustomerWithBankAccount(BankAccount bankAccount, Customer customer)
        {
            this.bankAccount = bankAccount;
            this.customer = customer;
        }
    }


    /**
     * Completion clears the loading state before calling loadAccountData; otherwise updateView
     * would keep every section hidden. On error, loading stays true, so the screen remains in its
     * loading state until a later refresh.
     */
    private class RefreshLoadSubscriber extends Subscriber<Object>
    {
        @Override
        public void onCompleted()
        {
            view.setLoading(false);
            loading = false;
            view.setRefreshing(false);
            loadAccountData();
        }


        @Override
        public void onError(Throwable e)
        {
            view.setRefreshing(false);
            view.showLoadError();
        }


        /**
         * Emitted values are ignored; only completion or error matters.
         */
        @Override
        public void onNext(Object o)
        {

        }
    }
}
