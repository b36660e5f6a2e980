/*
 * Connects ReauthenticationActivityModule to the Dagger 1 runtime. ReauthenticationActivity is its
 * one injectable class, and getBindings registers a single singleton binding for
 * ReauthenticationPresenter. That binding asks the linker for ReauthenticationPresenterImpl in
 * attach and reports it in getDependencies. In get, it hands the value to the module method, which
 * returns it under the interface type.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenter;
import de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenterImpl;

import java.util.Set;

public final class ReauthenticationActivityModule$$ModuleAdapter extends ModuleAdapter<ReauthenticationActivityModule> {
    private static final String[] INJECTS = new String[] {
            "members/de.talvovio.meincongstar.features.reauthentication.ReauthenticationActivity",
    };
    private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
    };
    private static final Class<?>[] INCLUDES = new Class<?>[] {
    };

    public ReauthenticationActivityModule$$ModuleAdapter() {
        super(ReauthenticationActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                true, /*complete*/
                false /*library*/);
    }

    @Override
    public ReauthenticationActivityModule newModule() {
        return new ReauthenticationActivityModule();
    }

    @Override
    public void getBindings(BindingsGroup mapOfSetBindings,
                            de.talvovio.meincongstar.injection.ReauthenticationActivityModule module) {
        // The key is the unqualified interface name, so any ReauthenticationPresenter injection in
        // this graph resolves to this binding.
        mapOfSetBindings.contributeProvidesBinding("de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenter", new ProvideReauthenticationPresenterProvidesAdapter(module));
    }

    public static final class ProvideReauthenticationPresenterProvidesAdapter extends ProvidesBinding<ReauthenticationPresenter>
    {
        private final ReauthenticationActivityModule module;
        /**
         * Stays null until attach runs, so get depends on linking having happened first.
         */
        private Binding<ReauthenticationPresenterImpl> presenterImplBinding;

        public ProvideReauthenticationPresenterProvidesAdapter(ReauthenticationActivityModule module) {
            // true mirrors @Singleton on the provider, so the first implementation returned is
            // kept for later requests.
            super("de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenter", true,
                    "de.talvovio.meincongstar.injection.ReauthenticationActivityModule", "provideReauthenticationPresenter");
            this.module = module;
            setLibrary(false);
        }

        @Override
        public void attach(Linker linker) {
            // ReauthenticationPresenterImpl has no provides binding in this module, so the linker
            // has to resolve it from elsewhere in the graph.
            presenterImplBinding = (Binding<ReauthenticationPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.reauthentication.ReauthenticationPresenterImpl",
                    ReauthenticationActivityModule.class,
                    getClass().getClassLoader());
        }

        @Override
        public void getDependencies(Set<Binding<?>> getBindings,
                                    Set<Binding<?>> injectNestedBindings) {
            getBindings.add(presenterImplBinding);
        }

        @Override
        public ReauthenticationPresenter get() {
            // Example: the first request calls presenterImplBinding.get() and passes that
            // implementation through provideReauthenticationPresenter unchanged. The singleton
            // flag then serves the same object to every later ReauthenticationPresenter request.
            return module.provideReauthenticationPresenter(presenterImplBinding.get());
        }
    }
}
