/*
 * Presenter that fills the current mix view from CustomerModel. On attach it makes two
 * subscriptions. The service stream decides whether the mix is shown and which style it uses. The
 * active booked options stream fills the phone, SMS and data rows. Both streams are subscribed on
 * the io scheduler and delivered on the main thread. Failures are only logged and leave the view
 * as it was.
 */
package de.talvovio.meincongstar.features.currentmix;

import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.mars.ServicePresentation;
import de.talvovio.meincongstar.shared.database.BookedOption;
import de.talvovio.meincongstar.shared.database.Option;
import de.talvovio.meincongstar.shared.database.Service;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CurrentMixPresenterImpl extends BasePresenter<CurrentMix> implements CurrentMixPresenter {

    private final CustomerModel customerModel;

    @Inject
    public CurrentMixPresenterImpl(final CustomerModel customerModel) {
        this.customerModel = customerModel;
    }

    @Override
    public void attach(CurrentMix view) {
        super.attach(view);

        // Null services are filtered out, so updateMixerStyle never receives null. Both
        // subscriptions go into the inherited subscriptions collection.
        subscriptions.add(customerModel.getServiceObservable()
                .subscribeOn(Schedulers.io())
                .filter(CurrentMixPresenterImpl::isServicePresent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateMixerStyle, CurrentMixPresenterImpl::logServiceError));

        subscriptions.add(customerModel.getActiveBookedOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateOptions, CurrentMixPresenterImpl::logBookedOptionsError));
    }

    /**
     * This returns Boolean, not boolean, to match the RxJava filter function type.
     */
    private static Boolean isServicePresent(Service service) {
        return (service != null);
    }

    private static void logServiceError(Throwable throwable) {
        Timber.d(throwable, "Couldn't get service from model");
    }

    private static void logBookedOptionsError(Throwable throwable) {
        Timber.d(throwable, "Failed to get active booked options from model");
    }

    /**
     * Any presentation other than the two mixer ones, including null, hides the view.
     */
    private void updateMixerStyle(Service service) {
        ServicePresentation presentation = service.getPresentation();
        // Only the mixer presentations show the mix; PRE_PAID_MIXER (serialized "MADEIRA") gets the
        // prepaid style.
        if (presentation == ServicePresentation.PRE_PAID_MIXER || presentation == ServicePresentation.POST_PAID_MIXER) {
            view.setVisible(true);
            view.setPrepaidStyle(presentation == ServicePresentation.PRE_PAID_MIXER);
        } else {
            view.setVisible(false);
        }
    }

    private void updateOptions(final List<BookedOption> options) {
        // Resetting first means a type missing from this emission falls back to its default
        // instead of keeping a stale value.
        view.resetValues();
        for (BookedOption bookedOption : options) {
            Option option = bookedOption.getOption();
            // An entry with no option or no group type is logged and skipped. The remaining
            // options are still shown.
            if (option == null || option.getGroupType() == null) {
                Timber.e("FATAL: no option type present %s", option);
                continue;
            }

            // When two options share a group type, the later one in the list overwrites the
            // earlier one in that row.
            switch (option.getGroupType()) {
                case TELEPHONY:
                    view.showPhone(option.getContingentAmount(), option.getContingentUnit());
                    break;
                case SMS:
                    view.showSms(option.getContingentAmount(), option.getContingentUnit());
                    break;
                case DATA:
                    view.showData(option.getContingentAmount(), option.getContingentUnit());
                    break;
                default:
                    // Any other group type is logged and leaves the rows unchanged.
                    Timber.e("unable to show data for optionType %s", option.getGroupType());
            }
        }
    }
}
