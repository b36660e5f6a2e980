/*
 * Adapter for FeedbackActivityModule that lets Dagger member-inject FeedbackActivity and adds one
 * singleton binding for FeedbackPresenter. The nested binding asks the linker for CustomerModel in
 * attach and reports it in getDependencies. In get it passes the resolved instance to the module's
 * provider method, so attach must run before get.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.feedback.FeedbackPresenter;
import de.talvovio.meincongstar.features.main.CustomerModel;

import java.util.Set;

public final class FeedbackActivityModule$$ModuleAdapter
    extends ModuleAdapter<FeedbackActivityModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.feedback.FeedbackActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public FeedbackActivityModule$$ModuleAdapter() {
    super(FeedbackActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public FeedbackActivityModule newModule() {
    return new FeedbackActivityModule();
  }

  @Override
  public void getBindings(BindingsGroup map, FeedbackActivityModule module) {
    // The key is the presenter's fully qualified name, which is the key consumers request.
    // Renaming the type means updating this string.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.feedback.FeedbackPresenter", new ProvideFeedbackPresenterProvidesAdapter(module));
  }

  public static final class ProvideFeedbackPresenterProvidesAdapter extends ProvidesBinding<FeedbackPresenter> {
    private final FeedbackActivityModule module;
    private Binding<CustomerModel> customerModel;

    public ProvideFeedbackPresenterProvidesAdapter(FeedbackActivityModule module) {
      // The true flag marks the binding as a singleton, so the graph calls get once and reuses the
      // presenter.
      super("de.talvovio.meincongstar.features.feedback.FeedbackPresenter", true, "de.talvovio.meincongstar.injection.FeedbackActivityModule", "provideFeedbackPresenter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up CustomerModel by its key; the module class is passed so that linking errors can
      // name who required it.
      customerModel = (Binding<CustomerModel>) linker.requestBinding("de.talvovio.meincongstar.features.main.CustomerModel", FeedbackActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
        Set<Binding<?>> injectMembersBindings) {
      getBindings.add(customerModel);
    }

    @Override
    public FeedbackPresenter get() {
      return module.provideFeedbackPresenter(customerModel.get());
    }
  }
}
