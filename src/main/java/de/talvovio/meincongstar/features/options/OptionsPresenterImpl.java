/*
 * Drives the options screen from the customer's selected service. attach subscribes to the service
 * stream on the main thread. A mixer service switches the view to the mixer and cancels any
 * running option-group load; any other service shows tabs and starts a load only if none is live.
 * Loaded groups become tabs, or close the screen when there are none. Every loaded group's
 * selection in CheckoutModel is then set to null.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.features.main.BasePresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.mars.ServicePresentation;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.shared.database.OptionGroupContent;
import de.talvovio.meincongstar.shared.database.Service;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OptionsPresenterImpl extends BasePresenter<OptionsView> implements OptionsPresenter {

    /**
     * Presentations that get the mixer instead of tabs; every other presentation loads option
     * groups.
     */
    private static final Set<ServicePresentation> mixerPresentations = EnumSet.of(
            ServicePresentation.PRE_PAID_MIXER,
            ServicePresentation.POST_PAID_MIXER);

    private final CustomerModel customerModel;
    private final CheckoutModel checkoutModel;

    /**
     * The current option-group load, kept apart so handleService can cancel it and
     * loadOptionGroups can tell whether one is running.
     */
    private Subscription subscription;

    public OptionsPresenterImpl(CustomerModel customerModel, CheckoutModel checkoutModel) {
        this.customerModel = customerModel;
        this.checkoutModel = checkoutModel;
    }

    @Override public void attach(OptionsView view) {
        super.attach(view);

        subscriptions.add(customerModel.getServiceObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(selectedService -> handleService(selectedService)));
    }

    private void handleService(Service selectedService) {
        ServicePresentation servicePresentation = selectedService.getPresentation();
        if (mixerPresentations.contains(servicePresentation)) {
            if (subscription != null) {
                // Stops option-group results from rebuilding tabs while the mixer is shown, and
                // leaves the subscription unsubscribed, so a later non-mixer service starts a new
                // load.
                subscription.unsubscribe();
            }
            showMixerForService(selectedService);
        } else {
            loadOptionGroups();
        }
    }

    private void loadOptionGroups() {
        view.setTitle(R.string.options_title_action_bar);
        view.showTabView();

        // Skips a new load while one is live, so two non-mixer services in a row share one
        // subscription.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = customerModel.getOptionGroupContents()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleOptionGroups, OptionsPresenterImpl::logLoadError);
            subscriptions.add(subscription);
        }
    }

    private static void logLoadError(Throwable throwable) {
        Timber.d(throwable, "Couldn't get validOptionGroups");
    }

    private void handleOptionGroups(List<OptionGroupContent> validOptionGroups) {


        if (view != null) {
            // An empty result closes the screen instead of showing an empty tab bar.
            if (validOptionGroups.isEmpty()) {
                view.close();
            } else {

                view.setUpTabs(validOptionGroups);
            }
        }

        for (OptionGroupContent optionGroupContent : validOptionGroups) {
            // Passes null as the option for every loaded group type, even when view is null.
            checkoutModel.selectOption(null, optionGroupContent.getGroupType());
        }
    }

    private void showMixerForService(Service selectedService) {
        view.setTitle(selectedService.getName());
        view.showMixerView();
    }

}
