/*
 * Maps each supported deep-link target to the opener that launches it, to whether the user must be
 * logged in first, and to an optional tracking event. Most constants wrap a plain DeepLinkOpener
 * for one BaseActivity subclass, while a few use specialised openers for recommend, winback,
 * product change and contract prolongation. open hands the context, the incoming Uri, a task stack
 * builder and the constant's tracking event to its opener, and returns that opener's Completable.
 * isAuthenticationRequired exposes the login flag to callers.
 */
package de.talvovio.meincongstar.features.deeplink;

import android.content.Context;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.activatesim.AddSimCardActivity;
import de.talvovio.meincongstar.features.changetariff.ProductChangeDeepLinkOpener;
import de.talvovio.meincongstar.features.contracts.ContractsActivity;
import de.talvovio.meincongstar.features.helpandservice.PrivacyActivity;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDeepLinkOpener;
import de.talvovio.meincongstar.features.invoices.InvoicesActivity;
import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.features.main.MainActivity;
import de.talvovio.meincongstar.features.mydata.MyDataActivity;
import de.talvovio.meincongstar.features.mydata.ProlongContractDeepLinkOpener;
import de.talvovio.meincongstar.features.options.OptionsActivity;
import de.talvovio.meincongstar.features.resetpassword.ResetPasswordFirstStepActivity;
import de.talvovio.meincongstar.features.settings.SettingsActivity;
import de.talvovio.meincongstar.features.topup.TopUpActivity;
import de.talvovio.meincongstar.features.winback.WinbackDeepLinkOpener;
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;

import rx.Completable;

public enum DeepLinks {
    /**
     * The boolean is authenticationRequired, and the last argument is the event handed to the
     * opener, null where nothing is tracked.
     */
    OVERVIEW(createOpener(MainActivity.class), true, null),
    OPTIONS(createOpener(OptionsActivity.class), true, null),
    INVOICES(createOpener(InvoicesActivity.class), true, null),
    PRIVACY(createOpener(PrivacyActivity.class), false,
            TrackedEvents.tapDataPrivacy),
    /**
     * Reset password is one of the few targets reachable without login.
     */
    RESET_PASSWORD(createOpener(ResetPasswordFirstStepActivity.class), false, null),
    TOPUP(createOpener(TopUpActivity.class), true, null),
    MYDATA(createOpener(MyDataActivity.class), true, null),
    SERVICE(createOpener(ServiceActivity.class), true, null),
    PREFERENCES(createOpener(SettingsActivity.class), true, null),
    /**
     * The two resource ids give the opener a title and a URL string instead of an activity class.
     */
    RECOMMEND_TALVOVIO(new ServiceDeepLinkOpener(R.string.service_recommend, R.string.service_recommend_url), true, null),
    WINBACK(new WinbackDeepLinkOpener(), true, null),
    PRODUCTCHANGE(new ProductChangeDeepLinkOpener(MyDataActivity.class), true, null),
    PROLONG_CONTRACT(new ProlongContractDeepLinkOpener(), true, null),
    /**
     * Both SIM activation entries open the same activity and differ only in the login requirement
     * and the tracked event.
     */
    ACTIVATE_SIM(createOpener(AddSimCardActivity.class), true,
            TrackedEvents.tapSimCardValidation),
    ACTIVATE_SIM_WITHOUT_LOGIN(createOpener(AddSimCardActivity.class), false,
            TrackedEvents.tapActivateSimFromLogin),
    CONTRACTS(createOpener(ContractsActivity.class), true, null);

    private final boolean authenticationRequired;
    private final AbstractTrackedEvent<Void> trackedEvent;
    private DeepLinkOpener opener;

    DeepLinks(DeepLinkOpener opener, boolean authenticationRequired,
            AbstractTrackedEvent<Void> trackedEvent) {
        this.opener = opener;
        this.authenticationRequired = authenticationRequired;
        this.trackedEvent = trackedEvent;
    }

    public Completable open(final Context context, final Uri deeplink, final TaskStackBuilder
            systemManagedTaskStackBuilder) {
        // The stored event, which may be null, is passed through, so any tracking is left to the
        // opener.
        return opener.open(context, deeplink, systemManagedTaskStackBuilder, trackedEvent);
    }

    /**
     * Shorthand for constants whose opener needs only the target activity class.
     */
    private static DeepLinkOpener createOpener(Class<? extends BaseActivity> cls) {
        return new DeepLinkOpener(cls);
    }

    public boolean isAuthenticationRequired() {
        return authenticationRequired;
    }
}
