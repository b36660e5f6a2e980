/*
 * Extends the activity graph so the confirm activity and its view model can receive field
 * injection.
 */
package de.talvovio.meincongstar.features.activatesim.confirm;

import dagger.Module;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(addsTo = ActivityModule.class, injects = {AddSimCardConfirmActivity.class, AddSimCardConfirmViewModel.class})
public class CreateCustomerConfirmActivityModule
{
}
