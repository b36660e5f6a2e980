/*
 * Fetches the current contract's number for the feedback screen when asked. The work runs on the
 * IO scheduler, the result is delivered on the main thread, and the subscription joins the
 * inherited subscriptions collection. A failure is logged and the view is not touched.
 */
package de.talvovio.meincongstar.features.feedback;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.shared.database.Contract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FeedbackPresenterImpl extends BasePresenter<FeedbackView> implements
        FeedbackPresenter {

    private final CustomerModel customerModel;

    public FeedbackPresenterImpl(CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    /**
     * first() completes after one contract, so later contract changes never reach the view. An
     * empty stream ends in an error and is logged.
     */
    @Override
    public void loadContractNumber() {
        // impl captures the presenter so the success lambda can call the private helper.
        final FeedbackPresenterImpl impl = this;
        // load the contract in the background and deliver it on the main thread
        subscriptions.add(customerModel.getContractObservable()
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contract -> {
                    impl.showContractNumber(contract);
                }, e -> {
                    logContractError(e);
                }));
    }

    private void showContractNumber(Contract contract) {
        // Only the contract number is shown, as a string.
        view.showContractNumber(contract.getContractNumber());
    }

    private static void logContractError(Throwable e) {
        Timber.e("Could not get contract data from ContractModel");
    }
}
