/*
 * Dagger binding that fills the injected fields of an existing SmsNewMixEntry. attach requests a
 * presenter under the OptionGroupTyped SMS qualifier and the members binding of NewMixEntryImpl.
 * injectMembers assigns the presenter, then lets the superclass binding inject the rest.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {code Binding} to inject {@link SmsNewMixEntry}.
 *
 */
public final class SmsNewMixEntry$$InjectAdapter extends Binding<SmsNewMixEntry> {
  private Binding<NewMixEntryPresenter> presenter;
  private Binding<NewMixEntryImpl> supertype;

  /**
   * No provide key is passed, only the members key, so this adapter never creates an
   * SmsNewMixEntry and only injects into one.
   */
  public SmsNewMixEntry$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.features.options.mixer.newmix.SmsNewMixEntry", NOT_SINGLETON, SmsNewMixEntry.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<NewMixEntryPresenter>) linker.requestBinding("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=SMS)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", SmsNewMixEntry.class, getClass().getClassLoader());
    supertype = (Binding<NewMixEntryImpl>) linker.requestBinding("members/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryImpl", SmsNewMixEntry.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both belong to member injection; nothing is needed for construction.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SmsNewMixEntry object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
