/*
 * Extends the activity graph only so FullscreenDialog can be member-injected; it provides nothing
 * itself.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;

import de.talvovio.meincongstar.core.ui.dialogs.FullscreenDialog;

@Module(
    addsTo = ActivityModule.class,
    injects = {
        FullscreenDialog.class
    }
)
public class FullscreenDialogModule {


}
