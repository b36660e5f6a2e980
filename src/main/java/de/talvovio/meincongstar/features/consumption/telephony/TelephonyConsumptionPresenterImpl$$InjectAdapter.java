/*
 * Lets the Dagger 1 linker create TelephonyConsumptionPresenterImpl instances. attach resolves
 * bindings for the consumption model, the clock and the members of AbstractConsumptionPresenter,
 * and getDependencies publishes them. get builds the presenter through its constructor and then
 * injects the superclass members. The binding fields are null until attach has run, so the linker
 * has to attach before get or injectMembers is called.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;

import java.util.Set;

import org.threeten.bp.Clock;

public final class TelephonyConsumptionPresenterImpl$$InjectAdapter extends Binding<TelephonyConsumptionPresenterImpl> {
  private Binding<MarsConsumptionModel> modelBinding;
  private Binding<Clock> clockBinding;
  private Binding<AbstractConsumptionPresenter> supertypeBinding;

  public TelephonyConsumptionPresenterImpl$$InjectAdapter() {
    // The provide key and the members key are both set, so the presenter can be requested by type;
    // false means every get builds a new instance.
    super("de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionPresenterImpl", "members/de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionPresenterImpl", false, TelephonyConsumptionPresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    modelBinding = (Binding<MarsConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.MarsConsumptionModel", TelephonyConsumptionPresenterImpl.class, getClass().getClassLoader());
    clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", TelephonyConsumptionPresenterImpl.class, getClass().getClassLoader());
    // false and true loosen this lookup, so the superclass is not required to have injected
    // members of its own.
    supertypeBinding = (Binding<AbstractConsumptionPresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter", TelephonyConsumptionPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    // Model and clock feed the constructor and go into the first set; the superclass members
    // binding goes into the second.
    injectMembersBindings.add(modelBinding);
    injectMembersBindings.add(clockBinding);
    injectMembersBindings2.add(supertypeBinding);
  }

  @Override
  public TelephonyConsumptionPresenterImpl get() {
    // Construction comes first and member injection second, so superclass fields are set on an
    // object that is already built.
    TelephonyConsumptionPresenterImpl result = new TelephonyConsumptionPresenterImpl(modelBinding.get(), clockBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TelephonyConsumptionPresenterImpl object) {
    supertypeBinding.injectMembers(object);
  }

}
