/*
 * Dagger binding that fills the injected fields of a DataNewMixEntry that something else has
 * already created, such as the layout inflater. attach resolves two bindings: a presenter under
 * the OptionGroupTyped DATA qualifier, and the members binding of NewMixEntryImpl. injectMembers
 * then assigns the presenter and passes the object on for superclass member injection.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {code Binding} to inject {@link DataNewMixEntry}.
 *
 */
public final class DataNewMixEntry$$InjectAdapter extends Binding<DataNewMixEntry> {
  private Binding<NewMixEntryPresenter> presenter;
  private Binding<NewMixEntryImpl> supertype;

  /**
   * Gives no provide key, only a members key, so this adapter injects into existing instances but
   * never constructs one.
   */
  public DataNewMixEntry$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.features.options.mixer.newmix.DataNewMixEntry", NOT_SINGLETON, DataNewMixEntry.class);
  }

  @Override
  public void attach(Linker linker) {
    presenter = (Binding<NewMixEntryPresenter>) linker.requestBinding("@de.talvovio.meincongstar.features.options.mars.annotation.OptionGroupTyped(value=DATA)/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryPresenter", DataNewMixEntry.class, getClass().getClassLoader());
    supertype = (Binding<NewMixEntryImpl>) linker.requestBinding("members/de.talvovio.meincongstar.features.options.mixer.newmix.NewMixEntryImpl", DataNewMixEntry.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set because neither is needed to construct the object,
    // only to inject it.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(DataNewMixEntry object) {
    object.presenter = presenter.get();
    supertype.injectMembers(object);
  }

}
