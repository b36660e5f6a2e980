/*
 * Dagger provider that builds MarsDataConsumptionClientImpl through constructor injection and then
 * runs the member injection inherited from AbstractDataConsumptionClient. attach must run first:
 * it looks up every dependency by its string key and stores it in a field, and those fields stay
 * null until then. getDependencies reports those bindings to the graph. get asks each one for a
 * value, calls the five-argument constructor and finishes with injectMembers.
 */
package de.talvovio.meincongstar.features.consumption.data;

import com.f2prateek.rx.preferences.Preference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;

import java.util.Set;

import org.threeten.bp.Clock;

/**
 * A {@code javax.inject.Provider} implementation for {@link de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl}.
 */
public final class MarsDataConsumptionClientImpl$$InjectAdapter extends Binding<MarsDataConsumptionClientImpl>
{
  private  Binding<ViewAndEventTracking> viewAndEventTrackingBinding;
  private  Binding<Clock> clockBinding;
  private  Binding<DataConsumptionDao> dataConsumptionDaoBinding;
  private  Binding<MarsService> marsServiceBinding;
  private  Binding<Preference<Integer>> errorCodePreferenceBinding;
  private  Binding<AbstractDataConsumptionClient> superClassBinding;

  public MarsDataConsumptionClientImpl$$InjectAdapter() {
    // Arguments are the provide key, the members key, the non-singleton flag and the required-by
    // class, so each get call creates a new client.
    super("de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl", "members/de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl", false, MarsDataConsumptionClientImpl.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    viewAndEventTrackingBinding = (Binding<ViewAndEventTracking>)linker.requestBinding("de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking", MarsDataConsumptionClientImpl.class, getClass().getClassLoader());
    clockBinding = (Binding<Clock>)linker.requestBinding("org.threeten.bp.Clock", MarsDataConsumptionClientImpl.class, getClass().getClassLoader());
    dataConsumptionDaoBinding = (Binding<DataConsumptionDao>)linker.requestBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao", MarsDataConsumptionClientImpl.class, getClass().getClassLoader());
    marsServiceBinding = (Binding<MarsService>)linker.requestBinding("de.talvovio.meincongstar.shared.network.MarsService", MarsDataConsumptionClientImpl.class, getClass().getClassLoader());
    // The key carries the DataConsumptionErrorCode qualifier, so only the Preference<Integer>
    // bound under that qualifier matches, not any unqualified Integer preference.
    errorCodePreferenceBinding = (Binding<Preference<Integer>>)linker.requestBinding("@de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode()/com.f2prateek.rx.preferences.Preference<java.lang.Integer>", MarsDataConsumptionClientImpl.class, getClass().getClassLoader());
    // This is a members key, not a provide key. The binding is used only to inject
    // AbstractDataConsumptionClient's fields into an existing object and never to create one.
    superClassBinding = (Binding<AbstractDataConsumptionClient>)linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.data.AbstractDataConsumptionClient", MarsDataConsumptionClientImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(viewAndEventTrackingBinding);
    getBindings.add(clockBinding);
    getBindings.add(dataConsumptionDaoBinding);
    getBindings.add(marsServiceBinding);
    getBindings.add(errorCodePreferenceBinding);
    // The superclass binding goes into the members set because it contributes field injection
    // only, not a value passed to the constructor.
    injectMembersBindings.add(superClassBinding);
  }

  @Override
  public MarsDataConsumptionClientImpl get() {
    // The get calls follow the constructor's parameter order: tracking, clock, dao, service, then
    // the error-code preference.
    MarsDataConsumptionClientImpl result = new MarsDataConsumptionClientImpl(viewAndEventTrackingBinding.get(), clockBinding.get(), dataConsumptionDaoBinding.get(), marsServiceBinding.get(), errorCodePreferenceBinding.get());
    // Superclass fields are injected only after construction, so they are still unset while the
    // constructor runs.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MarsDataConsumptionClientImpl object) {
    // All member injection goes to the superclass binding, because the subclass gets its own
    // dependencies through the constructor.
    superClassBinding.injectMembers(object);
  }

}
