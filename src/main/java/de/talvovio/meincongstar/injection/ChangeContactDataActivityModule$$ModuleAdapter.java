/*
 * Presents ChangeContactDataActivityModule to the graph and lists the contact-data activity for
 * member injection. Its single provider maps the ChangeContactDataPresenter key to the
 * ChangeContactDataPresenterImpl binding resolved in attach. In get it returns that instance
 * through the module method. attach has to run before get, because the binding field is null until
 * the linker fills it.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class ChangeContactDataActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeContactDataActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ChangeContactDataActivityModule$$ModuleAdapter() {
    super(de.talvovio.meincongstar.injection.ChangeContactDataActivityModule.class, INJECTS, STATIC_INJECTIONS,
        false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      de.talvovio.meincongstar.injection.ChangeContactDataActivityModule module) {
    // Callers ask for the interface, and this key routes those requests to the module method
    // rather than to the Impl directly.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenter", new ProvideChangeContactDataPresenterProvidesAdapter(module));
  }

  @Override public de.talvovio.meincongstar.injection.ChangeContactDataActivityModule newModule() {
    return new de.talvovio.meincongstar.injection.ChangeContactDataActivityModule();
  }

  public static final class ProvideChangeContactDataPresenterProvidesAdapter extends ProvidesBinding<de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenter>  {
    private final de.talvovio.meincongstar.injection.ChangeContactDataActivityModule module;

    private Binding<de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl> changeContactDataPresenter;

    public ProvideChangeContactDataPresenterProvidesAdapter(ChangeContactDataActivityModule module) {
      // The true flag makes the interface binding a singleton, so the graph returns the first
      // resolved presenter for every later request.
      super("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenter", true, "de.talvovio.meincongstar.injection.ChangeContactDataActivityModule", "provideChangeContactDataPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requesting the concrete Impl key rather than the interface key keeps this binding from
      // depending on itself.
      changeContactDataPresenter = (Binding<de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenterImpl", de.talvovio.meincongstar.injection.ChangeContactDataActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Reporting the Impl binding lets the graph resolve and check it as part of linking this
      // provider.
      getBindings.add(changeContactDataPresenter);
    }

    @Override
    public de.talvovio.meincongstar.features.changecontactdata.ChangeContactDataPresenter get() {
      // provideChangeContactDataPresenter hands back its argument, so the result is the Impl
      // obtained from the linker.
      return module.provideChangeContactDataPresenter(changeContactDataPresenter.get());
    }
  }
}
