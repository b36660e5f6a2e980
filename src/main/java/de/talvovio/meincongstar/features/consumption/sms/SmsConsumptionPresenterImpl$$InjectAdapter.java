/*
 * Lets the Dagger 1 linker create SmsConsumptionPresenterImpl instances. attach looks up bindings
 * for the consumption model, the clock and the injectable members of AbstractConsumptionPresenter,
 * and getDependencies reports them. get then calls the constructor and runs member injection.
 * attach must run before get or injectMembers, because the three binding fields stay null until it
 * does.
 */
package de.talvovio.meincongstar.features.consumption.sms;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.MarsConsumptionModel;

import java.util.Set;

import org.threeten.bp.Clock;

public final class SmsConsumptionPresenterImpl$$InjectAdapter extends Binding<SmsConsumptionPresenterImpl> {
  private Binding<MarsConsumptionModel> modelBinding;
  private Binding<Clock> clockBinding;
  private Binding<AbstractConsumptionPresenter> supertypeBinding;

  public SmsConsumptionPresenterImpl$$InjectAdapter() {
    // The first key lets the presenter be provided by type and the second lets an existing
    // instance be members-injected; false marks the binding as not a singleton.
    super("de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionPresenterImpl", "members/de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionPresenterImpl", false, SmsConsumptionPresenterImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    modelBinding = (Binding<MarsConsumptionModel>) linker.requestBinding("de.talvovio.meincongstar.features.consumption.MarsConsumptionModel", SmsConsumptionPresenterImpl.class, getClass().getClassLoader());
    clockBinding = (Binding<Clock>) linker.requestBinding("org.threeten.bp.Clock", SmsConsumptionPresenterImpl.class, getClass().getClassLoader());
    // The trailing false and true relax the lookup for the superclass, so the linker does not
    // require AbstractConsumptionPresenter to declare injected members.
    supertypeBinding = (Binding<AbstractConsumptionPresenter>) linker.requestBinding("members/de.talvovio.meincongstar.features.consumption.AbstractConsumptionPresenter", SmsConsumptionPresenterImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectMembersBindings2) {
    // Constructor arguments go into the first set and the superclass member binding into the
    // second, which matches how get and injectMembers use them.
    injectMembersBindings.add(modelBinding);
    injectMembersBindings.add(clockBinding);
    injectMembersBindings2.add(supertypeBinding);
  }

  @Override
  public SmsConsumptionPresenterImpl get() {
    // The constructor receives the model and clock first; member injection follows, so superclass
    // fields are filled only after construction.
    SmsConsumptionPresenterImpl result = new SmsConsumptionPresenterImpl(modelBinding.get(), clockBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SmsConsumptionPresenterImpl object) {
    supertypeBinding.injectMembers(object);
  }

}
