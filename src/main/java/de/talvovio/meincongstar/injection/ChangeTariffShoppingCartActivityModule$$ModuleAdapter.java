/*
 * Connects ChangeTariffShoppingCartActivityModule to Dagger 1's linker. The adapter lists the
 * shopping-cart activity and the presenter implementation as injectable, creates the module, and
 * registers one binding for the presenter interface. In attach it links the ChangeTariffModel
 * binding, in getDependencies it reports it, and in get it hands the linked model to the module's
 * provider method. modelBinding is null until attach runs.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenter;

import java.util.Set;

/**
 * A manager of modules and plans for creating instances of the types they provide.
 */
public final class ChangeTariffShoppingCartActivityModule$$ModuleAdapter extends ModuleAdapter<ChangeTariffShoppingCartActivityModule> {
  /**
   * Besides the activity, the presenter implementation is listed for members injection, so its
   * fields can be filled from this graph.
   */
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartActivity", "members/de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenterImpl" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ChangeTariffShoppingCartActivityModule$$ModuleAdapter() {
    // The flags follow ModuleAdapter's parameter order: overrides false, complete true, library
    // false.
    super(ChangeTariffShoppingCartActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Returns the base implementation of the module.
   */
  @Override
  public ChangeTariffShoppingCartActivityModule newModule() {
    return new ChangeTariffShoppingCartActivityModule();
  }

  /**
   * Registers bindings for a module.
   */
  @Override
  public void getBindings(BindingsGroup map, ChangeTariffShoppingCartActivityModule module) {
    // Registered under the presenter interface key.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenter", new ProvideChangeTariffShoppingCartPresenterProvidesAdapter(module));
  }

  /**
   * Provides Dagger binding to provider method {@link ChangeTariffShoppingCartActivityModule#provideChangeTariffShoppingCartPresenter(ChangeTariffModel)}
   */
  public static final class ProvideChangeTariffShoppingCartPresenterProvidesAdapter extends ProvidesBinding<ChangeTariffShoppingCartPresenter> {
    private final ChangeTariffShoppingCartActivityModule module;

    private Binding<ChangeTariffModel> modelBinding;

    public ProvideChangeTariffShoppingCartPresenterProvidesAdapter(ChangeTariffShoppingCartActivityModule module) {
      // Singleton: one presenter per graph.
      super("de.talvovio.meincongstar.features.changetariff.ChangeTariffShoppingCartPresenter", true, "de.talvovio.meincongstar.injection.ChangeTariffShoppingCartActivityModule", "provideChangeTariffShoppingCartPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requested by the ChangeTariffModel interface key, which TalvovioModule binds to
      // MarsChangeTariffModel.
      modelBinding = (Binding<ChangeTariffModel>) linker.requestBinding("de.talvovio.meincongstar.features.changetariff.ChangeTariffModel", ChangeTariffShoppingCartActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set dependencies, Set memberDependencies) {
      // Reported so the linker validates the dependency before get runs.
      dependencies.add(modelBinding);
    }

    @Override
    public ChangeTariffShoppingCartPresenter get() {
      ChangeTariffShoppingCartPresenter result = module.provideChangeTariffShoppingCartPresenter(modelBinding.get());
      return result;
    }
  }
}
