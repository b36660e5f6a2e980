/*
 * Tells Dagger's runtime that FullscreenDialogModule can member-inject FullscreenDialog, and
 * creates module instances. It adds no bindings, so the graph it is added to supplies all of the
 * dialog's dependencies.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.ModuleAdapter;

public final class FullscreenDialogModule$$ModuleAdapter
    extends ModuleAdapter<FullscreenDialogModule> {
  private static final String[] INJECTS = { "members/de.talvovio.meincongstar.core.ui.dialogs.FullscreenDialog" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public FullscreenDialogModule$$ModuleAdapter() {
    super(FullscreenDialogModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public FullscreenDialogModule newModule() {
    return new FullscreenDialogModule();
  }
}
