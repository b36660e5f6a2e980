/*
 * Runs the password re-check for the reauthentication screen. revalidatePassword shows the loading
 * state and sends the password through AuthModel on the IO scheduler, and results arrive on the
 * main thread. Success either finishes the screen or first runs the biometrics prompt with the
 * same password. Failures are split into invalid credentials, a stale token that is refreshed and
 * retried, and generic errors. Each kept subscription goes into the inherited subscriptions.
 */
package de.talvovio.meincongstar.features.reauthentication;

import de.talvovio.meincongstar.features.biometrics.BiometricsHelper;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.core.network.mars.oauth.OauthError;

import javax.inject.Inject;

import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReauthenticationPresenterImpl extends BasePresenter<ReauthenticationView> implements ReauthenticationPresenter {

    private final AuthModel authModel;
    private final BiometricsHelper biometricsHelper;

    @Inject
    public ReauthenticationPresenterImpl(AuthModel authModel, BiometricsHelper biometricsHelper) {
        this.authModel = authModel;
        this.biometricsHelper = biometricsHelper;
    }

    @Override
    public void revalidatePassword(String password, boolean finishAfterSuccess) {
        view.setLoading(true);
        requestRevalidation(password, finishAfterSuccess);
    }

    private void requestRevalidation(String password, boolean finishAfterSuccess) {
        subscriptions.add(
                authModel.revalidatePassword(password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(this::hideLoading)
                        .subscribe(valid -> onRevalidateSuccess(password, finishAfterSuccess, valid), error -> onRevalidateError(password, finishAfterSuccess, error))
        );
    }

    private void hideLoading() {
        view.setLoading(false);
    }

    private void onRevalidateError(String password, boolean finishAfterSuccess, Throwable throwable) {
        handleRevalidateError(throwable, password, finishAfterSuccess);
    }

    /**
     * The emitted Boolean is ignored, so any emitted value counts as success and only an error
     * takes the error path.
     */
    private void onRevalidateSuccess(String password, boolean finishAfterSuccess, Boolean aBoolean) {
        finishRevalidation(password, finishAfterSuccess);
    }

    @Override
    public void logout() {
        authModel.logout();
    }

    private void finishRevalidation(String password, boolean finishAfterSuccess) {
        if (finishAfterSuccess) {
            view.finish();
        } else {
            // In this branch the screen finishes only after the biometrics prompt, turned into a
            // Completable, completes. This subscription is not kept in subscriptions.
            biometricsHelper.promptBiometrics(view.getBaseActivity(), password)
                    .toCompletable()
                    .doOnCompleted(view::finish)
                    .subscribe();
        }
    }

    private void handleRevalidateError(Throwable throwable, String password, boolean finishAfterSuccess) {

        if (throwable instanceof OauthError) {
            OauthError oauthError = (OauthError) throwable;
            // wrong_credentials replies are not logged, but every other OAuth error is, including
            // invalid_token.
            if (!"wrong_credentials".equals(oauthError.getMessage())) {
                Timber.d(throwable,"Revalidate Password failed");
            }
            // A stale token gets one refresh and then a retry of the same request. If the refresh
            // fails, the generic error is shown.
            if ("invalid_token".equals(oauthError.getMessage())) {
                // Try to get a new token
                subscriptions.add(
                        authModel.refreshToken((Response) null).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(succeeded -> retryAfterTokenRefresh(password, finishAfterSuccess, succeeded),
                                        error -> view.showGenericError())
                );
            } else {
                // Any OauthError other than invalid_token, not only wrong_credentials, is shown as
                // invalid credentials.
                view.showInvalidCredentials();
            }
        } else {
            Timber.d(throwable,"Revalidate Password failed");
            view.showGenericError();
        }
    }

    private void retryAfterTokenRefresh(String password, boolean finishAfterSuccess, Boolean succeeded) {
        // A retried request that reports invalid_token again goes back through
        // handleRevalidateError and starts another refresh. The retry also calls
        // requestRevalidation directly, without setting the loading state again.
        if (succeeded) {
            requestRevalidation(password, finishAfterSuccess);
        } else {
            view.showGenericError();
        }
    }
}
