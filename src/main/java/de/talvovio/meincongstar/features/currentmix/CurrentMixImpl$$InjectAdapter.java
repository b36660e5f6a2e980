/*
 * Dagger members-injection binding for CurrentMixImpl. The null provide key means the graph never
 * constructs this view and only fills in its fields after Android creates it. attach resolves the
 * presenter binding, and injectMembers then assigns that presenter to the package-visible field.
 */
package de.talvovio.meincongstar.features.currentmix;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CurrentMixImpl$$InjectAdapter extends Binding<CurrentMixImpl> {
  private Binding<CurrentMixPresenter> presenterBinding;

  public CurrentMixImpl$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.features.currentmix.CurrentMixImpl", false, CurrentMixImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenterBinding = (Binding<CurrentMixPresenter>) linker.requestBinding("de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter", CurrentMixImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenterBinding);
  }

  @Override
  public void injectMembers(CurrentMixImpl object) {
    object.presenter = presenterBinding.get();
  }

}
