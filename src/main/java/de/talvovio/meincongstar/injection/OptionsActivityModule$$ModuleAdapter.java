/*
 * Registers the options screen's wiring with the Dagger 1 runtime. The constructor tells the base
 * ModuleAdapter which classes may be members-injected, that ActivityWithNavigationDrawerModule is
 * included, and which module flags apply. getBindings then gives the BindingsGroup one
 * ProvidesBinding per provider method, each under its string key. Every nested binding is used in
 * the same order: construction stores the module, attach resolves dependency keys into Binding
 * fields, getDependencies reports those fields to the graph, and get reads their values and calls
 * the matching OptionsActivityModule method. CheckoutModel is both provided here and consumed by
 * four other bindings here, so those bindings reach MarsCheckoutModel through it.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.options.OptionsPresenter;
import de.talvovio.meincongstar.features.options.checkout.CheckoutModel;
import de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel;
import de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenter;
import de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter;

import java.util.Set;

/**
 * Typed to OptionsActivityModule, so newModule and getBindings work on that module's instance
 * without casts.
 */
public final class OptionsActivityModule$$ModuleAdapter extends ModuleAdapter<de.talvovio.meincongstar.injection.OptionsActivityModule> {
    private static final String[] INJECTS = new String[]{
            "members/de.talvovio.meincongstar.features.options.OptionsActivity",
            "members/de.talvovio.meincongstar.features.options.OptionsViewImpl",
            "members/de.talvovio.meincongstar.features.options.OptionsPresenterImpl",
            "members/de.talvovio.meincongstar.features.options.classic.OptionsCategoryViewImpl",
            "members/de.talvovio.meincongstar.features.currentmix.CurrentMixImpl",
            "members/de.talvovio.meincongstar.features.options.mixer.newmix.PhoneNewMixEntry",
            "members/de.talvovio.meincongstar.features.options.mixer.newmix.SmsNewMixEntry",
            "members/de.talvovio.meincongstar.features.options.mixer.newmix.DataNewMixEntry",
            "members/de.talvovio.meincongstar.features.options.mixer.InfoBubble",
            "members/de.talvovio.meincongstar.features.options.mixer.MixerView",
            "members/de.talvovio.meincongstar.features.options.mixer.MixerViewModel$Factory"
    };

    /**
     * Empty, because no class has static fields injected through this module.
     */
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[]{
    };

    /**
     * The included module is loaded alongside this one, so its bindings join the same graph and
     * may satisfy dependencies requested below.
     */
    private static final Class<?>[] INCLUDES = new Class<?>[]{
            ActivityWithNavigationDrawerModule.class,
    };

    public OptionsActivityModule$$ModuleAdapter() {
        // The base constructor fixes the argument order. overrides=false means these bindings may
        // not replace others with the same key. complete=true means every dependency must be
        // resolvable from this module plus its includes. library=false means these bindings are
        // not exempt from unused-binding checks.
        super(de.talvovio.meincongstar.injection.OptionsActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true, /*complete*/
                false /*library*/);
    }

    @Override
    public de.talvovio.meincongstar.injection.OptionsActivityModule newModule() {
        // OptionsActivityModule holds no fields, so a fresh instance provides exactly like any
        // other.
        return new OptionsActivityModule();
    }

    @Override
    public void getBindings(BindingsGroup mapOfSetBindings,
                            de.talvovio.meincongstar.injection.OptionsActivityModule module) {

        // Registration order does not matter here, because dependencies are resolved by key at
        // link time.
        mapOfSetBindings.contributeProvidesBinding(
                "de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                new ProvideCheckoutModelProvidesAdapter(module));

        // A plain type key like this one matches any unqualified injection of OptionsPresenter in
        // the graph.
        mapOfSetBindings.contributeProvidesBinding(
                "de.talvovio.meincongstar.features.options.OptionsPresenter",
                new ProvideOptionsPresenterProvidesAdapter(module));

        mapOfSetBindings.contributeProvidesBinding(
                "de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenter",
                new ProvideOptionsCategoryPresenterProvidesAdapter(module));

        mapOfSetBindings.contributeProvidesBinding(
                "de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter",
                new ProvideCurrentMixPresenterProvidesAdapter(module));

        // Example: a NewMixEntryPresenter injection site annotated
        // @OptionGroupTyped(OptionGroupType.TELEPHONY) asks for exactly this key. The text inside
        // the parentheses must be the enum constant's name, here TELEPHONY.
        mapOfSetBindings.contributeProvidesBinding(
                "@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=TELEPHONY)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", new ProvideNewMixEntryPhonePresenterProvidesAdapter(module));

        mapOfSetBindings.contributeProvidesBinding(
                "@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=SMS)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", new ProvideNewMixSmsEntryPresenterProvidesAdapter(module));

        mapOfSetBindings.contributeProvidesBinding(
                "@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=DATA)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", new ProvideNewMixDataEntryPresenterProvidesAdapter(module));
    }


    /**
     * Binds CheckoutModel by delegating to the MarsCheckoutModel binding. It creates no object
     * itself and relies on the singleton flag in its super call for reuse.
     */
    public static final class ProvideCheckoutModelProvidesAdapter extends ProvidesBinding<CheckoutModel>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        /**
         * Stays null until attach runs, and get dereferences it, so get depends on linking having
         * happened first.
         */
        private Binding<MarsCheckoutModel> marsCheckoutBinding;
        public ProvideCheckoutModelProvidesAdapter(
                de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            // The arguments are the key this binding provides, the singleton flag (true, matching
            // @Singleton on provideCheckoutModel), and the module class and method name that
            // describe the binding.
            super("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule",
                    "provideCheckoutModel");
            this.module = module;
            // Per-binding copy of the module's library=false flag.
            setLibrary(false);
        }
        @Override public void attach(Linker linker) {
            // Asks the linker for the MarsCheckoutModel binding. The second argument names the
            // class that required it, and the class loader is the one used to load that type.
            marsCheckoutBinding = (Binding<MarsCheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.MarsCheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }


        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            // Exposes the attached dependency so the graph can link and validate it.
            // injectNestedBindings is left untouched because this binding members-injects nothing.
            getBindings.add(marsCheckoutBinding);
        }
        @Override public CheckoutModel get() {
            // Trace: get asks the MarsCheckoutModel binding for a value and passes it to
            // provideCheckoutModel, which returns it unchanged. The CheckoutModel singleton is
            // therefore whatever instance the MarsCheckoutModel binding hands out on the first
            // call.
            return module.provideCheckoutModel(marsCheckoutBinding.get());
        }
    }



    /**
     * Supplies one OptionsPresenter per graph. It depends on CheckoutModel, which resolves to the
     * adapter above, so linking this binding also pulls in MarsCheckoutModel.
     */
    public static final class ProvideOptionsPresenterProvidesAdapter extends ProvidesBinding<OptionsPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CustomerModel> customerBinding;
        private Binding<CheckoutModel> checkoutBinding;

        public ProvideOptionsPresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            // true matches @Singleton on provideOptionsPresenter.
            super("de.talvovio.meincongstar.features.options.OptionsPresenter", true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideOptionsPresenter");
            this.module = module;
            setLibrary(false);
        }
        @Override
        public void attach(Linker linker) {
            // Both keys are plain type names with no qualifier prefix, so the unqualified
            // CustomerModel and CheckoutModel bindings satisfy them.
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
            checkoutBinding = (Binding<CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(customerBinding);
            getBindings.add(checkoutBinding);
        }
        @Override
        public OptionsPresenter get() {
            // Arguments follow the module method's order, customer first and then checkout. This
            // is the reverse of the category adapter below, and swapping them would not compile
            // because the types differ.
            return module.provideOptionsPresenter(customerBinding.get(), checkoutBinding.get());
        }
    }





    public static final class ProvideOptionsCategoryPresenterProvidesAdapter extends ProvidesBinding<OptionsCategoryPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CheckoutModel> checkoutBinding;
        private Binding<CustomerModel> customerBinding;

        public ProvideOptionsCategoryPresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            super("de.talvovio.meincongstar.features.options.classic.OptionsCategoryPresenter", false,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideOptionsCategoryPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            checkoutBinding = (Binding<CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(checkoutBinding);
            getBindings.add(customerBinding);
        }
        @Override
        public OptionsCategoryPresenter get() {
            // Each call yields a fresh presenter, but the checkout argument comes from the
            // singleton CheckoutModel binding, so every such presenter shares one CheckoutModel.
            return module.provideOptionsCategoryPresenter(checkoutBinding.get(), customerBinding.get());
        }
    }




    /**
     * Its only dependency is CustomerModel. The true flag caches one presenter per graph.
     */
    public static final class ProvideCurrentMixPresenterProvidesAdapter extends ProvidesBinding<CurrentMixPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CustomerModel> customerBinding;

        public ProvideCurrentMixPresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            super("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter", true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideCurrentMixPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(customerBinding);
        }
        @Override
        public CurrentMixPresenter get() {
            return module.provideCurrentMixPresenter(customerBinding.get());
        }

    }


    /**
     * The three NewMixEntryPresenter adapters differ only in key, method name and the module
     * method they call. Each one is its own singleton, so the phone, SMS and data presenters are
     * three distinct objects that share one CheckoutModel.
     */
    public static final class ProvideNewMixEntryPhonePresenterProvidesAdapter extends ProvidesBinding<NewMixEntryPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CheckoutModel> checkoutBinding;
        private Binding<CustomerModel> customerBinding;

        public ProvideNewMixEntryPhonePresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            // This key must equal the TELEPHONY key registered in getBindings, since the binding's
            // own key is what the graph indexes and reports.
            super("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=TELEPHONY)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideNewMixEntryPhonePresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            checkoutBinding = (Binding<CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(checkoutBinding);
            getBindings.add(customerBinding);
        }
        @Override
        public NewMixEntryPresenter get() {
            // Checkout comes before customer to match the module method's parameters. The module
            // then reorders them for the NewMixEntryPresenterImpl constructor.
            return module.provideNewMixEntryPhonePresenter(checkoutBinding.get(), customerBinding.get());
        }

    }




    /**
     * Same shape as the phone adapter, keyed by the SMS qualifier instead.
     */
    public static final class ProvideNewMixSmsEntryPresenterProvidesAdapter extends ProvidesBinding<NewMixEntryPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CheckoutModel> checkoutBinding;
        private Binding<CustomerModel> customerBinding;

        public ProvideNewMixSmsEntryPresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            super("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=SMS)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideNewMixSmsEntryPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            checkoutBinding = (Binding<CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(checkoutBinding);
            getBindings.add(customerBinding);
        }
        @Override
        public NewMixEntryPresenter get() {
            return module.provideNewMixSmsEntryPresenter(checkoutBinding.get(), customerBinding.get());
        }

    }



    /**
     * Same shape again, keyed by the DATA qualifier. A further option group would need a new
     * adapter, a new getBindings entry and a new provider method, all using one identical key.
     */
    public static final class ProvideNewMixDataEntryPresenterProvidesAdapter extends ProvidesBinding<NewMixEntryPresenter>
    {
        private final de.talvovio.meincongstar.injection.OptionsActivityModule module;
        private Binding<CheckoutModel> checkoutBinding;
        private Binding<CustomerModel> customerBinding;

        public ProvideNewMixDataEntryPresenterProvidesAdapter(de.talvovio.meincongstar.injection.OptionsActivityModule module) {
            super("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=DATA)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", true,
                    "de.talvovio.meincongstar.injection.OptionsActivityModule", "provideNewMixDataEntryPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            checkoutBinding = (Binding<CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
            customerBinding = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel",
                    de.talvovio.meincongstar.injection.OptionsActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(checkoutBinding);
            getBindings.add(customerBinding);
        }
        @Override
        public NewMixEntryPresenter get() {
            return module.provideNewMixDataEntryPresenter(checkoutBinding.get(), customerBinding.get());
        }

    }
}
