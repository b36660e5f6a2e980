/*
 * Performs members injection for TalvovioAlertDialogBuilder and fills only its fontUtil field.
 * attach must run first: it asks the Linker for the FontUtil binding that injectMembers reads
 * later, and getDependencies reports that binding as a members-injection dependency.
 */
package de.talvovio.meincongstar.shared.ui.dialogs;

import dagger.internal.Binding;
import dagger.internal.Linker;

import de.talvovio.meincongstar.shared.util.FontUtil;

import java.util.Set;

/**
 * {@link dagger.internal.Binding} ensuring that the injection of dependencies works
 */
public final class TalvovioAlertDialogBuilder$$InjectAdapter extends Binding<TalvovioAlertDialogBuilder> {
  private Binding<FontUtil> fontUtil;

  public TalvovioAlertDialogBuilder$$InjectAdapter() {
    super(null, "members/de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder", false, TalvovioAlertDialogBuilder.class);
  }

  @Override
  public void attach(final Linker linker) {
    // The lookup key is FontUtil's fully qualified class name.
    fontUtil = (Binding<FontUtil>) linker.requestBinding("de.talvovio.meincongstar.shared.util.FontUtil", TalvovioAlertDialogBuilder.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(final TalvovioAlertDialogBuilder object) {
    object.fontUtil = fontUtil.get();
  }

  @Override
  public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fontUtil);
  }
}
