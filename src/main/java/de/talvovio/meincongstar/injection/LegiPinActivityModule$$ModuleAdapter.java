/*
 * Adapter for LegiPinActivityModule that lets Dagger member-inject LegiPinActivity and adds one
 * singleton binding that exposes LegiPinPresenter. In attach the binding requests the concrete
 * LegiPinPresenterImpl by key. In get it hands that object to the module method, which returns it
 * unchanged, so the interface key resolves to the implementation.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.legipin.LegiPinPresenter;
import de.talvovio.meincongstar.features.legipin.LegiPinPresenterImpl;

import java.util.Set;

public final class LegiPinActivityModule$$ModuleAdapter
    extends ModuleAdapter<LegiPinActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.legipin.LegiPinActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public LegiPinActivityModule$$ModuleAdapter() {
    super(LegiPinActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public LegiPinActivityModule newModule() {
    return new LegiPinActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LegiPinActivityModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.legipin.LegiPinPresenter", new ProvideLegiPinPresenterProvidesAdapter(module));
  }

  public static final class ProvideLegiPinPresenterProvidesAdapter extends ProvidesBinding<LegiPinPresenter> {
    private final LegiPinActivityModule module;
    /**
     * Keyed by the implementation class, which no method here provides, so the graph must
     * construct it by itself.
     */
    private Binding<LegiPinPresenterImpl> legiPinPresenterImpl;

    public ProvideLegiPinPresenterProvidesAdapter(LegiPinActivityModule module) {
      // The singleton flag on the interface key caches the returned implementation, so every
      // LegiPinPresenter injection in this graph gets the same object.
      super("de.talvovio.meincongstar.features.legipin.LegiPinPresenter", true, "de.talvovio.meincongstar.injection.LegiPinActivityModule", "provideLegiPinPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      legiPinPresenterImpl = (Binding<LegiPinPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.legipin.LegiPinPresenterImpl", LegiPinActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      // Listing the implementation lets the graph link it, along with its own dependencies, before
      // the presenter is first requested.
      getBindings.add(legiPinPresenterImpl);
    }

    @Override
    public LegiPinPresenter get() {
      return module.provideLegiPinPresenter(legiPinPresenterImpl.get());
    }
  }
}
