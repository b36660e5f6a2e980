/*
 * Drives the credentials screen: on attach it starts loading the PIN and PUK and subscribes to the
 * contract stream to show the phone number. Both streams run on the io scheduler, deliver on the
 * main thread, drop null values and are added to the shared subscriptions. Loading shows progress,
 * hides it once the stream ends either way, then shows the data or an error.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.oauth.ReauthenticationFailedException;
import de.talvovio.meincongstar.features.simaccesscredentials.mars.SimAccessCredentials;
import de.talvovio.meincongstar.shared.database.Contract;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SimAccessCredentialsPresenterImpl extends BasePresenter<SimAccessCredentialsView>
		implements SimAccessCredentialsPresenter {

	private final SimAccessCredentialsModel model;
	private final CustomerModel contractModel;

	@Inject
	public SimAccessCredentialsPresenterImpl(SimAccessCredentialsModel model, CustomerModel contractModel) {
		this.model = model;
		this.contractModel = contractModel;
	}

	@Override
	public void attach(SimAccessCredentialsView view) {
		// super.attach runs before loadCredentials, which uses view straight away.
		super.attach(view);
		loadCredentials();
		subscriptions.add(contractModel.getContractObservable()
									   .subscribeOn(Schedulers.io())
									   .observeOn(AndroidSchedulers.mainThread())
									   .filter(SimAccessCredentialsPresenterImpl::isContractPresent)
									   .subscribe(contract -> {
										   showPhoneNumber(view, contract);
									   }, SimAccessCredentialsPresenterImpl::logContractError));
	}

	private static Boolean isContractPresent(Contract contract) {
		return contract != null;
	}

	private static void showPhoneNumber(SimAccessCredentialsView view, Contract contract) {
		view.showMsisdn(contract.getPhoneNumber());
	}

	private static void logContractError(Throwable e) {
		Timber.d(e, "Can't get contract from model");
	}

	@Override
	public void loadCredentials() {
		view.showProgress(true);
		final SimAccessCredentialsPresenterImpl presenter = this;

		// A null credentials object is filtered out, so the stream can complete without a value:
		// progress is hidden and nothing is shown. doOnTerminate runs on completion and on error,
		// before the error handler, so the progress dialog closes before any error dialog opens.
		subscriptions.add(
				model.loadSimAccessCredentials()
					 .subscribeOn(Schedulers.io())
					 .observeOn(AndroidSchedulers.mainThread())
					 .filter(SimAccessCredentialsPresenterImpl::hasCredentials)
					 .doOnTerminate(presenter::hideProgress)
					 .subscribe(presenter::showCredentials, presenter::handleCredentialsError));
	}

	private static Boolean hasCredentials(SimAccessCredentials credentials) {
		return credentials != null;
	}

	private void hideProgress() {
		view.showProgress(false);
	}

	private void showCredentials(SimAccessCredentials credentials) {
		view.hideKeyboard();
		view.showPin(credentials.getPin());
		view.showPuk(credentials.getPuk());
	}

	private void handleCredentialsError(Throwable e) {
		// A failed reauthentication closes the screen; any other error is logged and shows the
		// retry dialog.
		if (e instanceof ReauthenticationFailedException) {
			view.finish();
		} else {
			Timber.d(e, "PinPuk: Can't get pinPuk from model, after retry");
			view.showErrorDialog();
		}
	}
}
