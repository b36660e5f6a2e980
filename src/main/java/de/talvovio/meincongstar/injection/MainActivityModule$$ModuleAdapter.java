/*
 * Registers MainActivityModule with Dagger 1's runtime graph through reflection-free adapters,
 * listing which classes may be members-injected and which modules are pulled in alongside it.
 * getBindings hands the graph three provider bindings, one per presenter interface. The graph's
 * linker calls attach on each to resolve the Impl binding it wraps; only then can get() build the
 * Impl and pass it through the module's provide method. Each provider is marked singleton, so the
 * graph keeps the first instance it gets.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenterImpl;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl;
import de.talvovio.meincongstar.features.main.MainPresenter;
import de.talvovio.meincongstar.features.main.MainPresenterImpl;

import java.util.Set;

public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule> {
    /**
     * Keys with the "members/" prefix name members-injection entry points, so graph.inject may be
     * called on instances of exactly these thirteen classes; any other class is refused unless
     * another module lists it.
     */
    private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.main.MainActivity", "members/de.talvovio.meincongstar.features.main.OverviewViewImpl", "members/de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView", "members/de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewImpl", "members/de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewImpl", "members/de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewImpl", "members/de.talvovio.meincongstar.features.consumption.ConsumptionProgressBar", "members/de.talvovio.meincongstar.features.currentmix.CurrentMixImpl", "members/de.talvovio.meincongstar.shared.ui.customviews.DetailView", "members/de.talvovio.meincongstar.features.messageboard.MessageBoardImpl", "members/de.talvovio.meincongstar.features.messageboard.MessageBoardViewModel", "members/de.talvovio.meincongstar.features.messageboard.MessageBoardItemView", "members/de.talvovio.meincongstar.features.proposerating.ProposeRatingModel", };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {};
    /**
     * The included module's bindings join this graph, so its providers are available to the
     * classes above without listing them here.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[] { ActivityWithNavigationDrawerModule.class, };

    public MainActivityModule$$ModuleAdapter() {
        // By Dagger 1's ModuleAdapter argument order, the booleans say this module does not
        // override other bindings (false), is complete so every dependency must resolve within the
        // graph (true), and is not a library, so unused bindings are reported (false).
        super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }

    @Override public MainActivityModule newModule() {
        return new MainActivityModule();
    }

    /**
     * Each provider is keyed by the fully qualified interface name, so an injection point asking
     * for that interface resolves to the matching adapter below; registering the same key twice
     * would clash in the BindingsGroup.
     */
    @Override public void getBindings(BindingsGroup bindings, MainActivityModule module) {
        bindings.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenter", new ProvideDataConsumptionPresenterProvidesAdapter(module));
        bindings.contributeProvidesBinding("de.talvovio.meincongstar.features.main.MainPresenter", new ProvideMainPresenterProvidesAdapter(module));
        bindings.contributeProvidesBinding("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter", new ProvideCurrentMixPresenterProvidesAdapter(module));
    }

    /**
     * Bridges the DataConsumptionPresenter key to module.provideDataConsumptionPresenter;
     * implBinding stays null until attach runs, so the linker must attach before getDependencies
     * or get is called.
     */
    public static final class ProvideDataConsumptionPresenterProvidesAdapter extends ProvidesBinding<DataConsumptionPresenter> {
        private final MainActivityModule module;
        private Binding<DataConsumptionPresenterImpl> implBinding;

        public ProvideDataConsumptionPresenterProvidesAdapter(MainActivityModule module) {
            // The true argument marks the binding singleton, matching the @Singleton on the
            // provide method; the last two arguments name the module class and method for error
            // messages.
            super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenter", true, "de.talvovio.meincongstar.injection.MainActivityModule", "provideDataConsumptionPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            // Asks the linker for the Impl's binding, recording MainActivityModule as the
            // requester so a missing binding is reported against this module.
            this.implBinding = (Binding<DataConsumptionPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenterImpl", MainActivityModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring the Impl as a get-dependency lets the graph check for cycles and
            // completeness before any instance is built.
            getBindings.add(implBinding);
        }

        @Override public DataConsumptionPresenter get() {
            // The Impl comes from its own binding and is returned unchanged by the module method,
            // so both keys yield the same object.
            return module.provideDataConsumptionPresenter(implBinding.get());
        }
    }

    /**
     * Same scheme as above for MainPresenter: attach resolves MainPresenterImpl, get routes it
     * through provideMainPresenter.
     */
    public static final class ProvideMainPresenterProvidesAdapter extends ProvidesBinding<MainPresenter> {
        private final MainActivityModule module;
        private Binding<MainPresenterImpl> implBinding;

        public ProvideMainPresenterProvidesAdapter(MainActivityModule module) {
            super("de.talvovio.meincongstar.features.main.MainPresenter", true, "de.talvovio.meincongstar.injection.MainActivityModule", "provideMainPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            this.implBinding = (Binding<MainPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.main.MainPresenterImpl", MainActivityModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(implBinding);
        }

        @Override public MainPresenter get() {
            return module.provideMainPresenter(implBinding.get());
        }
    }

    /**
     * Same scheme for CurrentMixPresenter, wrapping the CurrentMixPresenterImpl binding.
     */
    public static final class ProvideCurrentMixPresenterProvidesAdapter extends ProvidesBinding<CurrentMixPresenter> {
        private final MainActivityModule module;
        private Binding<CurrentMixPresenterImpl> implBinding;

        public ProvideCurrentMixPresenterProvidesAdapter(MainActivityModule module) {
            super("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter", true, "de.talvovio.meincongstar.injection.MainActivityModule", "provideCurrentMixPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override public void attach(Linker linker) {
            this.implBinding = (Binding<CurrentMixPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl", MainActivityModule.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(implBinding);
        }

        @Override public CurrentMixPresenter get() {
            return module.provideCurrentMixPresenter(implBinding.get());
        }
    }
}
