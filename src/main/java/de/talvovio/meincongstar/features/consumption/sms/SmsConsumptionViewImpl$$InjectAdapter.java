/*
 * Performs member injection for SmsConsumptionViewImpl. attach looks up the presenter binding and
 * the members binding of TelephonyServiceConsumptionViewImpl. injectMembers sets the presenter
 * field and then hands the same object to the superclass binding. Because get is not overridden,
 * this adapter never constructs the view; it only fills an instance that already exists.
 */
package de.talvovio.meincongstar.features.consumption.sms;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.telephony.TelephonyServiceConsumptionViewImpl;

import java.util.Set;

public final class SmsConsumptionViewImpl$$InjectAdapter extends Binding<SmsConsumptionViewImpl> {
  private Binding<SmsConsumptionPresenterImpl> presenterBinding;
  private Binding<TelephonyServiceConsumptionViewImpl> viewBinding;

  public SmsConsumptionViewImpl$$InjectAdapter() {
    // A null provide key registers only the members key, so the linker can inject an existing view
    // but cannot supply one by type.
    super(null, "members/de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewImpl", false, SmsConsumptionViewImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenterBinding = (Binding<SmsConsumptionPresenterImpl>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionPresenterImpl", SmsConsumptionViewImpl.class, getClass().getClassLoader());
    viewBinding = (Binding<TelephonyServiceConsumptionViewImpl>) linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.telephony.TelephonyServiceConsumptionViewImpl", SmsConsumptionViewImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    // Both bindings serve member injection, so they go into the second set and the first set stays
    // empty.
    injectMembersBindings2.add(presenterBinding);
    injectMembersBindings2.add(viewBinding);
  }

  @Override
  public void injectMembers(SmsConsumptionViewImpl object) {
    // The field is package-private so this adapter can assign it directly; the presenter is set
    // before the superclass members are injected.
    object.presenter = presenterBinding.get();
    viewBinding.injectMembers(object);
  }

}
