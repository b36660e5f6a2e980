package de.talvovio.meincongstar.shared.util;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel;
import de.talvovio.meincongstar.features.widget.DataConsumptionWidget;
import de.talvovio.meincongstar.shared.network.MobileConnection;

import java.util.Set;

/**
 * A {@code Binding<ConnectivityChangeReceiver>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * Owned by de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver
 * Bound to members/de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver
 */
public final class ConnectivityChangeReceiver$$InjectAdapter extends Binding<ConnectivityChangeReceiver> {
  /**
   * Dagger binding that injects the receiver's three fields after creating it with its no-argument
   * constructor.
   */
  private Binding<DataConsumptionModel> dataConsumptionModelBinding;
  private Binding<DataConsumptionWidget> dataConsumptionWidgetBinding;
  private Binding<MobileConnection> mobileConnectionBinding;

  public ConnectivityChangeReceiver$$InjectAdapter() {
    // NOT_SINGLETON: each get() builds and injects a new receiver.
    super("de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver", "members/de.talvovio.meincongstar.shared.util.ConnectivityChangeReceiver", NOT_SINGLETON, ConnectivityChangeReceiver.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    dataConsumptionModelBinding = (Binding<DataConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel", ConnectivityChangeReceiver.class, getClass().getClassLoader());
    dataConsumptionWidgetBinding = (Binding<DataConsumptionWidget>) linker.requestBinding("de.talvovio.meincongstar.features.widget.DataConsumptionWidget", ConnectivityChangeReceiver.class, getClass().getClassLoader());
    mobileConnectionBinding = (Binding<MobileConnection>) linker.requestBinding("de.talvovio.meincongstar.shared.network.MobileConnection", ConnectivityChangeReceiver.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve bindings/providers for dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are field dependencies, so they go into the members-injection set; the constructor
    // takes no arguments.
    injectMembersBindings.add(dataConsumptionModelBinding);
    injectMembersBindings.add(dataConsumptionWidgetBinding);
    injectMembersBindings.add(mobileConnectionBinding);
  }

  /**
   * Returns the fully injected instance matching the linked graph.
   */
  @Override
  public ConnectivityChangeReceiver get() {
    ConnectivityChangeReceiver result = new ConnectivityChangeReceiver();
    // Fields are only set here, after construction, so the constructor must not rely on them.
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields and methods on {@code instance}.
   */
  @Override
  public void injectMembers(ConnectivityChangeReceiver instance) {
    // This is also the path Injector uses for system-created instances, which fills the null
    // fields that onReceive checks.
    instance.dataConsumptionModel = dataConsumptionModelBinding.get();
    instance.dataConsumptionWidget = dataConsumptionWidgetBinding.get();
    instance.mobileConnection = mobileConnectionBinding.get();
  }
}
