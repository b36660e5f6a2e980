/*
 * Declares the options screen's Dagger 1 module. It lists the classes the graph may inject,
 * includes ActivityWithNavigationDrawerModule, and maps presenter and model interfaces to their
 * implementations. Each provider method receives its arguments from the graph, so CheckoutModel,
 * bound here to MarsCheckoutModel, feeds four of the presenters. The adapter calls these methods
 * by name and carries their singleton flags, so changes to names, qualifiers or scopes must be
 * matched there.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.currentmix.CurrentMixImpl;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.OptionsActivity;
import de.talvovio.meincongstar.features.options.OptionsPresenter;
import de.talvovio.meincongstar.features.options.OptionsPresenterImpl;
import de.talvovio.meincongstar.features.options.OptionsViewImpl;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel;
import de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenter;
import de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenterImpl;
import de.talvovio.meincongstar.features.options.classic.OptionsCategoryViewImpl;
import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped;
import de.talvovio.meincongstar.features.options.mixer.InfoBubble;
import de.talvovio.meincongstar.features.options.mixer.MixerView;
import de.talvovio.meincongstar.features.options.mixer.MixerViewModel;
import de.talvovio.meincongstar.features.options.mixer.newmix.DataNewMixEntry;
import de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter;
import de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenterImpl;
import de.talvovio.meincongstar.features.options.mixer.newmix.PhoneNewMixEntry;
import de.talvovio.meincongstar.features.options.mixer.newmix.SmsNewMixEntry;

import javax.inject.Singleton;

/**
 * Every class listed in injects appears as a members/ key in the adapter's INJECTS, in the same
 * order.
 */
@Module(
        injects = {
                OptionsActivity.class,
                OptionsViewImpl.class,
                OptionsPresenterImpl.class,
                OptionsCategoryViewImpl.class,
                CurrentMixImpl.class,
                PhoneNewMixEntry.class,
                SmsNewMixEntry.class,
                DataNewMixEntry.class,
                InfoBubble.class,
                MixerView.class,
                MixerViewModel.Factory.class
        },
        includes = ActivityWithNavigationDrawerModule.class)
public class OptionsActivityModule {

    // @Singleton keeps one presenter per graph, so every site injecting OptionsPresenter receives
    // the same object.
    @Provides
    @Singleton
    OptionsPresenter provideOptionsPresenter(CustomerModel customerModel, CheckoutModel checkoutModel) {
        return new OptionsPresenterImpl(customerModel, checkoutModel);
    }

    // Without @Singleton, each request creates a new OptionsCategoryPresenterImpl.
    @Provides
    OptionsCategoryPresenter provideOptionsCategoryPresenter(CheckoutModel checkoutModel, CustomerModel customerModel) {
        return new OptionsCategoryPresenterImpl(checkoutModel, customerModel);
    }

    @Provides
    @Singleton
    CurrentMixPresenter provideCurrentMixPresenter(CustomerModel customerModel) {
        return new CurrentMixPresenterImpl(customerModel);
    }

    // The qualifier and the enum passed to the constructor must name the same group. Otherwise a
    // site asking for TELEPHONY would get a presenter set up for another group.
    @Provides
    @OptionGroupTyped(OptionGroupType.TELEPHONY)
    @Singleton
    NewMixEntryPresenter provideNewMixEntryPhonePresenter(CheckoutModel checkoutModel, CustomerModel customerModel) {
        // The constructor takes customer, checkout, group, which is the reverse of this method's
        // parameter order.
        return new NewMixEntryPresenterImpl(customerModel, checkoutModel, OptionGroupType.TELEPHONY);
    }

    @Provides
    @OptionGroupTyped(OptionGroupType.SMS)
    @Singleton
    NewMixEntryPresenter provideNewMixSmsEntryPresenter(CheckoutModel checkoutModel, CustomerModel customerModel) {
        return new NewMixEntryPresenterImpl(customerModel, checkoutModel, OptionGroupType.SMS);
    }

    @Provides
    @OptionGroupTyped(OptionGroupType.DATA)
    @Singleton
    NewMixEntryPresenter provideNewMixDataEntryPresenter(CheckoutModel checkoutModel, CustomerModel customerModel) {
        return new NewMixEntryPresenterImpl(customerModel, checkoutModel, OptionGroupType.DATA);
    }

    // Exposes the MarsCheckoutModel instance under its CheckoutModel interface. The singleton
    // scope fixes that instance for the life of the graph.
    @Provides
    @Singleton
    CheckoutModel provideCheckoutModel(MarsCheckoutModel marsCheckoutModel) {
        return marsCheckoutModel;
    }

}
