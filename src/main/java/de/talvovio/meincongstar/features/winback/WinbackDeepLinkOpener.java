/*
 * Opens the win-back screen from a deep link that identifies a phone number only by its hash. open
 * reads the hash, the hotline and the requested end date from the URI, then fetches contracts and
 * hands the result to findMatchingContract. That method hashes each contract's number and launches
 * WinBackActivity for the first match, or LoginActivity when none matches. Throwables from the
 * chain go to handleError, which opens the prepared win-back intent only for a logged-in user.
 */
package de.talvovio.meincongstar.features.winback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.TaskStackBuilder;

import de.talvovio.meincongstar.features.contracts.MarsContractModel;
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary;
import de.talvovio.meincongstar.features.deeplink.DeepLinkOpener;
import de.talvovio.meincongstar.features.login.LoginActivity;
import de.talvovio.meincongstar.features.oauth.AuthModel;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.model.ResultWithMetadata;
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent;
import de.talvovio.meincongstar.shared.tracking.TrackedEvents;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.DateTimeUtils;
import de.talvovio.meincongstar.shared.util.StringHasher;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import rx.Completable;

import timber.log.Timber;

public class WinbackDeepLinkOpener extends DeepLinkOpener {

    @Inject MarsContractModel contractModel;
    @Inject AuthModel authModel;
    @Inject MarsWinBackModel winBackModel;
    @Inject ViewAndEventTracking tracking;
    @Inject StringHasher stringHasher;

    public WinbackDeepLinkOpener() {
        super(WinBackActivity.class);
    }

    @Override
    public Completable open(final Context context,
            final Uri uri,
            final TaskStackBuilder stackBuilder,
            AbstractTrackedEvent trackedEvent) {

        // Members are injected here, before any of them is used, rather than at construction.
        Injector.fromContext(context).inject(this);

        final String msisdnHash = uri.getQueryParameter("msisdnHash");
        final String hotline = uri.getQueryParameter("hotline");
        final LocalDate endDate = DateTimeUtils.parseDate(uri.getQueryParameter("endDateRequested"));
        // This intent has no phone number and is used only by the error handler.
        final Intent winBackIntent = WinBackActivity.createIntent(context, null, endDate, hotline);
        return contractModel.fetchContracts()
                .f()
                .e((resultWithMetadata -> findMatchingContract(msisdnHash, context, endDate, hotline, uri, stackBuilder, resultWithMetadata)))
                .b()
                .a((throwable -> handleError(stackBuilder, winBackIntent, throwable)));
    }

    private Object findMatchingContract(
            String msisdnHash,
            Context context,
            LocalDate endDate,
            String hotline,
            Uri uri,
            TaskStackBuilder stackBuilder,
            ResultWithMetadata<List<ContractSummary>> resultWithMetadata) {
        // A result with an error, with no response or with an empty contract list is thrown as a
        // RuntimeException below, whose cause is the result's error and may be null.
        if (resultWithMetadata.getError() == null
                && resultWithMetadata.getResponse() != null
                && !resultWithMetadata.getResponse().body().isEmpty()) {
            for (ContractSummary contractSummary : resultWithMetadata.getResponse().body()) {
                try {
                    // The hash input is the area code followed by the number; for example, 030 and
                    // 123456 give the string 030123456. The same string is passed to addMsisdn, so
                    // containsMsisdn finds it later only in that form.
                    String msisdnString = contractSummary.getMsisdn().getAreaCode() + contractSummary.getMsisdn().getNumber();
                    String hashedMsisdn = stringHasher.hash(msisdnString);
                    Timber.b("Checking contract with hash %s", hashedMsisdn);
                    if (hashedMsisdn.equals(msisdnHash)) {
                        winBackModel.addMsisdn(msisdnString);
                        Intent intent = WinBackActivity.createIntent(context, contractSummary.getMsisdn().toFormattedPhoneNumberString(), endDate, hotline);
                        launchActivity(context, uri, stackBuilder, getActivityClass(), intent);
                        return null;
                    }
                } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                    Timber.c(e, "couldn't get hash from string!");
                }
            }
            // Reached only when no contract matched: the miss is tracked and the user is sent to
            // login instead.
            tracking.trackEventWithValue(TrackedEvents.tapWinbackPushNoMatch, null);
            Intent loginIntent = new Intent(context, LoginActivity.class);
            launchActivity(context, uri, stackBuilder, LoginActivity.class, loginIntent);
            return null;
        } else {
            throw new RuntimeException(resultWithMetadata.getError());
        }
    }

    private Boolean handleError(TaskStackBuilder stackBuilder, Intent winBackIntent, Throwable throwable) {
        // The exception's canonical class name becomes the tracked event value.
        return openIfLoggedIn(throwable.getClass().getCanonicalName(), stackBuilder, winBackIntent);
    }

    private boolean openIfLoggedIn(String event, TaskStackBuilder stackBuilder, Intent winBackIntent) {
        // For a logged-in user, the failure is tracked, the opener's parent stack and the win-back
        // intent are added, and true is returned. Otherwise only the logged-out event is tracked
        // and false is returned.
        if (authModel.isLoggedIn()) {
            tracking.trackEventWithValue(TrackedEvents.winbackPushFetchContractsFailed, event);
            stackBuilder.addParentStack(getActivityClass());
            stackBuilder.a(winBackIntent);
            stackBuilder.a();
            return true;
        } else {
            tracking.trackEventWithValue(TrackedEvents.tapWinbackPushUserLoggedOut, null);
            return false;
        }
    }
}
