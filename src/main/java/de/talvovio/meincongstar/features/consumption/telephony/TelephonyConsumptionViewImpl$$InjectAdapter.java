/*
 * Injects members into a TelephonyConsumptionViewImpl that already exists. attach resolves the
 * presenter and the members binding of TelephonyServiceConsumptionViewImpl. injectMembers sets the
 * presenter field first and then delegates to the superclass binding. Without a provide key or a
 * get override, the linker can only fill this view and never create it.
 */
package de.talvovio.meincongstar.features.consumption.telephony;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TelephonyConsumptionViewImpl$$InjectAdapter extends Binding<TelephonyConsumptionViewImpl> {
  private Binding<TelephonyConsumptionPresenterImpl> presenterBinding;
  private Binding<TelephonyServiceConsumptionViewImpl> viewBinding;

  public TelephonyConsumptionViewImpl$$InjectAdapter() {
    // null as the provide key leaves only the members key, so the view cannot be requested by
    // type.
    super(null, "members/de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewImpl", false, TelephonyConsumptionViewImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenterBinding = (Binding<TelephonyConsumptionPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionPresenterImpl", TelephonyConsumptionViewImpl.class, getClass().getClassLoader());
    viewBinding = (Binding<TelephonyServiceConsumptionViewImpl>) linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.telephony.TelephonyServiceConsumptionViewImpl", TelephonyConsumptionViewImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    // Both bindings are used for member injection, so they go into the second set and none go into
    // the first.
    injectMembersBindings2.add(presenterBinding);
    injectMembersBindings2.add(viewBinding);
  }

  @Override
  public void injectMembers(TelephonyConsumptionViewImpl object) {
    // The package-private field is assigned directly, before the superclass members are injected.
    object.presenter = presenterBinding.get();
    viewBinding.injectMembers(object);
  }

}
