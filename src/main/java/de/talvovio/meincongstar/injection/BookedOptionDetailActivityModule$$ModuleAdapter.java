/*
 * Registers BookedOptionDetailActivityModule with the graph. Its INCLUDES array loads
 * OptionsActivityModule whenever this module is loaded. Its single provider adapter resolves
 * CustomerModel and CheckoutModel in attach, lists them as dependencies, and passes their values
 * to provideBookedOptionDetailPresenter in get. attach must run before get, or the binding fields
 * are still null.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class BookedOptionDetailActivityModule$$ModuleAdapter extends ModuleAdapter<BookedOptionDetailActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.options.classic.BookedOptionDetailActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Mirrors the module's includes attribute: loading this module also loads OptionsActivityModule,
   * whose bindings become part of the same graph.
   */
  private static final Class<?>[] INCLUDES = { OptionsActivityModule.class, };

  public BookedOptionDetailActivityModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule module) {
    // The binding is keyed by the presenter interface name, so any BookedOptionDetailPresenter
    // request in this graph is served by the module method.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenter", new ProvideBookedOptionDetailPresenterProvidesAdapter(module));
  }

  @Override public de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule newModule() {
    return new de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule();
  }

  public static final class ProvideBookedOptionDetailPresenterProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenter>  {
    private final de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule module;

    private Binding<de.talvovio.meincongstar.features.main.CustomerModel> customerModel;

    private Binding<de.talvovio.meincongstar.features.options.checkout.CheckoutModel> checkoutModel;

    public ProvideBookedOptionDetailPresenterProvidesAdapter(BookedOptionDetailActivityModule module) {
      // True marks the binding as a singleton, as @Singleton on the module method requires, so one
      // presenter is kept per graph.
      super("de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenter", true, "de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule", "provideBookedOptionDetailPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Both dependencies are requested in this module's name, so the linker reports an unresolved
      // key against it.
      customerModel = (Binding<de.talvovio.meincongstar.features.main.CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule.class, getClass().getClassLoader());
      checkoutModel = (Binding<de.talvovio.meincongstar.features.options.checkout.CheckoutModel>) linker.requestBinding("de.talvovio.meincongstar.features.options.checkout.CheckoutModel", de.talvovio.meincongstar.injection.BookedOptionDetailActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Listing both bindings lets the graph link and check them before get is called.
      getBindings.add(customerModel);
      getBindings.add(checkoutModel);
    }

    @Override
    public de.talvovio.meincongstar.features.options.classic.BookedOptionDetailPresenter get() {
      return module.provideBookedOptionDetailPresenter(customerModel.get(), checkoutModel.get());
    }
  }
}
