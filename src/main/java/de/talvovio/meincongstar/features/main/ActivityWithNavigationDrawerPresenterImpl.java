/*
 * Drives the navigation drawer from CustomerModel data. Attaching a view subscribes to the
 * contract and to the options stream, each chained with Schedulers.io() and AndroidSchedulers.a().
 * The handlers then show the phone number and enable drawer items by contract type and option
 * count. loadData asks the model to load or reload and only logs the outcome.
 * startChangeTariffProcess hands the view to a StartChangeTariffProcessTrigger. Subscriptions are
 * kept in the inherited subscriptions holder.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.contracts.mars.ContractType;
import de.talvovio.meincongstar.features.mydata.StartChangeTariffProcessTrigger;
import de.talvovio.meincongstar.features.navdrawer.DrawerNavigationView;
import de.talvovio.meincongstar.shared.database.Contract;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ActivityWithNavigationDrawerPresenterImpl extends BasePresenter<DrawerNavigationView> implements ActivityWithNavigationDrawerPresenter {

    /**
     * Final and protected, so subclasses share the same model; it supplies the contract, the
     * options and the load calls.
     */
    protected final CustomerModel customerModel;

    /**
     * Dagger calls this with the CustomerModel binding and then injects the BasePresenter members.
     */
    @Inject
    public ActivityWithNavigationDrawerPresenterImpl(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void attachView(final DrawerNavigationView view) {
        // The handlers below read the inherited view field, so the base attach runs before
        // anything is subscribed.
        super.attachView(view);
        //contract
        subscriptions.a(
                customerModel.getContract()
                        .b(Schedulers.io())
                        .a(AndroidSchedulers.a())
                        .a(
                                ActivityWithNavigationDrawerPresenterImpl.this::showContract,
                                ActivityWithNavigationDrawerPresenterImpl::logContractError
                        )
        );
        //optionsItem
        subscriptions.a(
                customerModel.getOptions()
                        .e()
                        .b(Schedulers.io())
                        .a(AndroidSchedulers.a())
                        .a(
                                ActivityWithNavigationDrawerPresenterImpl.this::showOptionsItem,
                                ActivityWithNavigationDrawerPresenterImpl::logOptionCountError
                        )
        );
    }

    /**
     * Both error handlers only log at debug level, so after a failure the drawer items keep
     * whatever state they had.
     */
    private static void logContractError(Throwable throwable) {
        Timber.d(throwable, "Couldn't get contract from model");
    }

    private static void logOptionCountError(Throwable throwable) {
        Timber.d(throwable, "Couldn't get option count from model");
    }

    private void showContract(Contract contract) {
        // The service name is passed on only when a service is set; otherwise that call is
        // skipped.
        if (contract.getService() != null) {
            view.showError(contract.getService().getName());
        }
        view.showMessage(contract.getPhoneNumber());
        // Example: a POST_PAID contract enables invoices and disables top-up; any other
        // ContractType gets the reverse.
        if (contract.getType() == ContractType.POST_PAID) {
            view.setItemEnabled(R.id.drawer_item_invoices, true);
            view.setItemEnabled(R.id.drawer_item_topup, false);
        } else {
            view.setItemEnabled(R.id.drawer_item_invoices, false);
            view.setItemEnabled(R.id.drawer_item_topup, true);
        }
    }

    private void showOptionsItem(int optionsItemCount) {
        // A count of 0 disables the options item; 1 or more enables it.
        view.setItemEnabled(R.id.drawer_item_options, optionsItemCount > 0);
    }

    /**
     * forceLoad true calls reloadData, false calls loadData. The outcome is only logged, errors at
     * error level and completion at debug, and nothing reaches the view.
     */
    @Override
    public void loadData(boolean forceLoad) {
        (
                forceLoad
                        ? customerModel.reloadData()
                        : customerModel.loadData()
        ).b(Schedulers.io()).a(AndroidSchedulers.a()).a(
                ActivityWithNavigationDrawerPresenterImpl::logLoadDataError,
                ActivityWithNavigationDrawerPresenterImpl::logLoadDataCompleted
        );
    }

    private static void logLoadDataError(Throwable throwable) {
        Timber.e(throwable, "could not get load data");
    }

    private static void logLoadDataCompleted() {
        Timber.d("load call completed");
    }

    @Override
    public void startChangeTariffProcess() {
        // The trigger gets the current view, and what start returns joins the other subscriptions.
        subscriptions.a(
                new StartChangeTariffProcessTrigger(view).start()
        );
    }
}
