/*
 * Presents the main screen: on the view's first attach it opens at most one startup dialog and
 * loads win-back data together with the customer contract to set the view's win-back offer flags.
 * bindActivity loads win-back data on its own path and starts WinBackActivity. When a win-back
 * body is present, that path records its number in MarsWinBackModel, and
 * onWinBackAndContractLoaded later reads this as the already-seen flag. The rating-related
 * overrides each pair a ProposeRatingModel call with a tracking event. Rx work is added to
 * subscriptions, and results reach the view through callbacks.
 */
package de.talvovio.meincongstar.features.main;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Pair;

import com.f2prateek.rx.preferences.Preference;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.features.whatsnew.WhatsNewDialogKt;
import de.talvovio.meincongstar.features.whatsnew.WhatsNewModel;
import de.talvovio.meincongstar.features.winback.MarsWinBackModel;
import de.talvovio.meincongstar.features.winback.WinBackActivity;
import de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog;
import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.WinBack;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.ExternalUrls;
import de.talvovio.meincongstar.shared.util.FontUtil;

import javax.inject.Inject;

import kotlin.Unit;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainPresenterImpl extends BasePresenter<MainView> implements MainPresenter {


    private final CustomerModel customerModel;
    private final MarsWinBackModel winBackModel;
    /**
     * Read in showStartupDialogs, where a null value counts as false, and passed to c() in
     * hideLoading.
     */
    private final Preference<Boolean> privacyUpdatePreference;
    private final ProposeRatingModel proposeRatingModel;
    private final WhatsNewModel whatsNewModel;
    /**
     * Used to build the what's-new dialog and to resolve strings in onDetach; bindActivity and
     * startWinBackActivity use the Activity they are handed instead.
     */
    private final BaseActivity activity;
    private final ExternalUrls externalUrls;
    private final ViewAndEventTracking tracking;
    private final FontUtil fontUtil;


    @Inject
    public MainPresenterImpl(
            CustomerModel customerModel,
            MarsWinBackModel winBackModel,
            @ShowPrivacyUpdateDialog Preference<Boolean> privacyUpdatePreference,
            ProposeRatingModel proposeRatingModel,
            WhatsNewModel whatsNewModel,
            BaseActivity activity,
            ExternalUrls externalUrls,
            ViewAndEventTracking tracking,
            FontUtil fontUtil
    ) {
        this.customerModel = customerModel;
        this.winBackModel = winBackModel;
        this.privacyUpdatePreference = privacyUpdatePreference;
        this.proposeRatingModel = proposeRatingModel;
        this.whatsNewModel = whatsNewModel;
        this.activity = activity;
        this.externalUrls = externalUrls;
        this.tracking = tracking;
        this.fontUtil = fontUtil;
    }

    @Override
    public void attach(MainView view) {
        super.attach(view);

        // Startup dialogs and the win-back load run only when the view reports it is on its
        // first attach.
        if (view.isFirstAttach()) {
            showStartupDialogs();
            loadWinBackData();
        }
    }

    private void showStartupDialogs() {
        Boolean showPrivacyUpdateDialog = privacyUpdatePreference.a();
        // The branch order sets the priority: privacy update, then what's new, then rating, so a
        // first attach opens at most one dialog; a null preference value falls through like false.
        if (showPrivacyUpdateDialog != null && showPrivacyUpdateDialog) {
            view.showPrivacyUpdateDialog();
        } else if (whatsNewModel.shouldShowPrepaidLegitimation()) {
            WhatsNewDialogKt.createWhatsNewDialog(
                    activity,
                    whatsNewModel.getDeepLink(),
                    fontUtil,
                    this::onWhatsNewDismissed
            ).show();
        } else if (proposeRatingModel.shouldShowRating()) {
            view.showRateDialog();
        }
    }

    /**
     * Passed as the what's-new dialog callback; it returns Unit.INSTANCE so the method reference
     * fits that Kotlin function type, after recording the dismissal via
     * markPrepaidLegitimationShown.
     */
    private Unit onWhatsNewDismissed() {
        whatsNewModel.markPrepaidLegitimationShown();
        return Unit.INSTANCE;
    }

    @Override
    public void hideLoading() {
        // Only acts on the privacy-update preference that showStartupDialogs reads.
        privacyUpdatePreference.c();
    }

    public void loadWinBackData() {
        // Combines the win-back and contract sources into one Pair via Pair::create, so
        // onWinBackAndContractLoaded sees both at once; a failure goes to onWinBackLoadFailed,
        // which hides the offer.
        subscriptions.a(Observable.a(winBackModel.getWinBack(),
                customerModel.getContract(), Pair::create)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(this::onWinBackAndContractLoaded, this::onWinBackLoadFailed)
        );
    }

    @Override
    public void bindActivity(Activity activity) {
        // This load is separate from loadWinBackData: each result starts WinBackActivity on the
        // given activity, and errors are only logged at debug level, leaving the view unchanged.
        subscriptions.a(winBackModel.getWinBack()
                .e()
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(resource -> onWinBackLoaded(activity, resource), MainPresenterImpl::logWinBackError)
        );
    }

    private void onWinBackLoaded(Activity activity, ResultWithMetadata<WinBack> resource) {
        startWinBackActivity(activity, resource);
    }

    private static void logWinBackError(Throwable throwable) {
        Timber.d(throwable, "couldn't get winback data!");
    }

    @Override
    public void onDetach() {
        // Store-rating outcome: the playstore_url link goes out through ExternalUrls with the
        // feedback_google_play_not_installed text also supplied, and the rating state is then
        // cleared.
        externalUrls.openInBrowser(activity, activity.getString(R.string.playstore_url), activity.getString(R.string.feedback_google_play_not_installed));

        proposeRatingModel.clearRatingState();
        tracking.trackEvent(TrackedEvents.tapStoreRating);
    }

    private void startWinBackActivity(Activity activity, ResultWithMetadata<WinBack> result) {
        // With no body, the plain intent still starts WinBackActivity, just without a number, end
        // date or hotline.
        WinBack winback = result.getResponse().body();
        Intent intent = new Intent(activity, WinBackActivity.class);
        if (winback != null) {
            String phoneNumber = MSISDN.unformattedPhoneNumber(winback.getPhoneNumber());
            LocalDate endDate = winback.getEndDateRequested();
            String hotlineNumber = winback.getOfferNewContractHotline();
            // Stores the unformatted number, the same form containsMsisdn is queried with in
            // onWinBackAndContractLoaded, so this offer later reports alreadySeen true;
            // createIntent still gets the number as returned.
            winBackModel.addMsisdn(phoneNumber);
            intent = WinBackActivity.createIntent(activity, winback.getPhoneNumber(), endDate, hotlineNumber);
        }
        activity.startActivity(intent);
    }

    private void onWinBackLoadFailed(Throwable throwable) {
        // Both flags are false, so a failed load is shown the same as having no offer.
        view.setWinBackOffer(false, false);
        Timber.e(throwable, "could not get winBack data!");
    }

    private void onWinBackAndContractLoaded(Pair<ResultWithMetadata<WinBack>, Contract> listResultWithMetadataContractPair) {
        ResultWithMetadata<WinBack> resultWithMetadataWinBack = listResultWithMetadataContractPair.first;
        // A null first element leaves the view's offer state unchanged.
        if (resultWithMetadataWinBack != null) {
            WinBack winback = resultWithMetadataWinBack.getResponse().body();
            // An error, an empty body or isOfferNewContract returning false each hide the offer.
            if (resultWithMetadataWinBack.getError() != null || winback == null || !winback.isOfferNewContract()) {
                view.setWinBackOffer(false, false);
            } else {
                String phoneNumber = MSISDN.unformattedPhoneNumber(winback.getPhoneNumber());
                boolean alreadySeen = winBackModel.containsMsisdn(phoneNumber);
                // The offer shows only when the win-back number matches the contract number;
                // alreadySeen comes from numbers recorded in startWinBackActivity.
                view.setWinBackOffer(isSamePhoneNumber(listResultWithMetadataContractPair), alreadySeen);
            }
        }
    }

    private boolean isSamePhoneNumber(Pair<ResultWithMetadata<WinBack>, Contract> listResultWithMetadataContractPair) {
        ResultWithMetadata<WinBack> resultWithMetadataWinBack = listResultWithMetadataContractPair.first;
        Contract contract = listResultWithMetadataContractPair.second;
        // A missing contract yields false, which hides the offer even when the win-back data is
        // valid.
        if (resultWithMetadataWinBack == null || contract == null) {
            return false;
        }
        // Both numbers go through MSISDN.unformattedPhoneNumber before equals, so the comparison
        // ignores whatever that normalization removes.
        String phoneContract = MSISDN.unformattedPhoneNumber(listResultWithMetadataContractPair.second.getPhoneNumber());
        String phoneWinBack = MSISDN.unformattedPhoneNumber(listResultWithMetadataContractPair.first.getResponse().body().getPhoneNumber());
        return phoneContract.equals(phoneWinBack);
    }

    @Override
    public void refresh() {
        // Cancel outcome of the rating prompt, tracked as tapCancelStoreRating after resetRating.
        proposeRatingModel.resetRating();
        tracking.trackEvent(TrackedEvents.tapCancelStoreRating);
    }

    @Override
    public void showLoading() {
        // Skip outcome, tracked as tapSkipStoreRating after recordPrompt stores the prompt.
        proposeRatingModel.recordPrompt();
        tracking.trackEvent(TrackedEvents.tapSkipStoreRating);
    }
}
