/*
 * Creates and injects SimAccessCredentialsActivity for Dagger: attach resolves the presenter
 * binding and the BaseActivity members binding, getDependencies reports both as field-injection
 * needs, and injectMembers sets the presenter before handing the object to the superclass
 * injection. attach must run before get or injectMembers, or the binding fields are still null.
 */
package de.talvovio.meincongstar.features.simaccesscredentials;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.features.main.BaseActivity;

import java.util.Set;

/**
 * Dagger Adapter for the SimAccessCredentialsActivity and the injectMembers of the superclass {@link de.talvovio.meincongstar.features.main.BaseActivity}.
 */
public final class SimAccessCredentialsActivity$$InjectAdapter extends Binding<SimAccessCredentialsActivity> {
  private Binding<SimAccessCredentialsPresenter> presenterBinding;
  private Binding<BaseActivity> baseActivityBinding;

  public SimAccessCredentialsActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, false for a binding that is not a
    // singleton, and the class that requires it.
    super("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity", "members/de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsActivity", false, SimAccessCredentialsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    presenterBinding = (Binding<SimAccessCredentialsPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsPresenter", SimAccessCredentialsActivity.class, getClass().getClassLoader());
    // The "members/" key asks for BaseActivity's field injections rather than an instance
    // provider; the two flags do not require BaseActivity to declare injections and mark the
    // request as a library one.
    baseActivityBinding = (Binding<BaseActivity>) linker.requestBinding("members/de.talvovio.meincongstar.features.main.BaseActivity", SimAccessCredentialsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
    injectMembersBindings.add(baseActivityBinding);
  }

  @Override
  public SimAccessCredentialsActivity get() {
    SimAccessCredentialsActivity result = new SimAccessCredentialsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SimAccessCredentialsActivity object) {
    object.presenter = presenterBinding.get();
    baseActivityBinding.injectMembers(object);
  }

}
