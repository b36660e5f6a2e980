/*
 * Dagger binding that injects an existing PhoneNewMixEntry. attach resolves a presenter bound
 * under the OptionGroupTyped TELEPHONY qualifier plus the members binding of NewMixEntryImpl.
 * injectMembers sets the presenter field first and then hands the same object to the superclass
 * binding.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {code Binding} to inject {@link PhoneNewMixEntry}.
 *
 */
public final class PhoneNewMixEntry$$InjectAdapter extends Binding<PhoneNewMixEntry> {
  private Binding<NewMixEntryPresenter> presenter;
  private Binding<NewMixEntryImpl> supertype;

  /**
   * Only a members key is given and no provide key, so instances come from elsewhere, such as the
   * layout inflater, and are only injected here.
   */
  public PhoneNewMixEntry$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.features.options.mixer.newmix.PhoneNewMixEntry", NOT_SINGLETON, PhoneNewMixEntry.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<NewMixEntryPresenter>) linker.requestBinding("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=TELEPHONY)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", PhoneNewMixEntry.class, getClass().getClassLoader());
    supertype = (Binding<NewMixEntryImpl>) linker.requestBinding("members/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryImpl", PhoneNewMixEntry.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members dependencies since neither is used to construct the object.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(PhoneNewMixEntry object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
