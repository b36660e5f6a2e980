/*
 * Wraps one CreateCustomerActivity and exposes it as a binding in a graph added to the activity
 * graph, so injected objects can depend on it.
 */
package de.talvovio.meincongstar.features.activatesim.createcustomer;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.injection.ActivityModule;

@Module(addsTo = ActivityModule.class, injects = CreateCustomerActivity.class)
public class CreateCustomerActivityModule
{
    private final CreateCustomerActivity activity;


    public CreateCustomerActivityModule(CreateCustomerActivity activity)
    {
        this.activity = activity;
    }


    @Provides
    CreateCustomerActivity provideCreateCustomerActivity()
    {
        // Returns the constructor's instance, so every request gets the same activity.
        return activity;
    }
}
