/*
 * Adapts WidgetModule to the Dagger 1 runtime. Its one binding builds a DataConsumptionWidget from
 * the @DateTime formatter, which UiModule provides. That binding resolves the formatter in attach
 * and reports it in getDependencies before get uses it.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;

import java.util.Set;

import org.threeten.bp.format.DateTimeFormatter;

public final class WidgetModule$$ModuleAdapter extends ModuleAdapter<WidgetModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.features.widget.DataConsumptionWidgetUpdater", "members/de.talvovio.meincongstar.features.widget.DataConsumptionWidgetProvider", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public WidgetModule$$ModuleAdapter() {
    // complete false lets this module request the formatter it does not provide. library false
    // means the unused-binding check applies to it.
    super(WidgetModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public WidgetModule newModule() {
    return new WidgetModule();
  }

  @Override public void getBindings(BindingsGroup map, WidgetModule module) {
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.widget.DataConsumptionWidget", new ProvideDataConsumptionWidgetProvidesAdapter(module));
  }

  /**
   * A {@code Binding<DataConsumptionWidget>} with a constructor that takes a {@code WidgetModule} and
   * provides the result of its {@code provideDataConsumptionWidget} method.
   */
  public static final class ProvideDataConsumptionWidgetProvidesAdapter extends ProvidesBinding<DataConsumptionWidget> {
    private final WidgetModule module;
    private Binding<DateTimeFormatter> formatterBinding;

    public ProvideDataConsumptionWidgetProvidesAdapter(WidgetModule module) {
      // Not a singleton, so each request creates a new widget object. The formatter it receives is
      // the cached singleton.
      super("de.talvovio.meincongstar.features.widget.DataConsumptionWidget", false, "de.talvovio.meincongstar.injection.WidgetModule", "provideDataConsumptionWidget");
      this.module = module;
      setLibrary(false);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // This key must equal the one UiModule registers for provideSystemDefaultDateTimeFormatter,
      // or linking fails.
      formatterBinding = (Binding<DateTimeFormatter>) linker.requestBinding("@de.talvovio.meincongstar.shared.ui.misc.DateTime()/org.threeten.bp.format.DateTimeFormatter", WidgetModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(formatterBinding);
    }

    @Override public DataConsumptionWidget get() {
      // Delegates to the module and passes in the already resolved formatter.
      return module.provideDataConsumptionWidget(formatterBinding.get());
    }
  }
}
