/*
 * Dagger 1 module that includes OptionsActivityModule and holds one ConfirmOrderActivity. It hands
 * that activity to the classes it injects.
 */
package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.features.options.checkout.CheckoutEntryView;
import de.talvovio.meincongstar.features.options.checkout.ConfirmOrderActivity;

@dagger.Module(
        includes = OptionsActivityModule.class,
        injects = {
                ConfirmOrderActivity.class,
                CheckoutEntryView.class
        }
)
public class ConfirmOrderActivityModule {

    private final ConfirmOrderActivity activity;

    public ConfirmOrderActivityModule(ConfirmOrderActivity confirmOrderActivity) {
        // The only constructor needs the activity, so the graph cannot create this module by
        // itself.
        this.activity = confirmOrderActivity;
    }

    @Provides
    ConfirmOrderActivity provideConfirmOrderActivity() {
        // Unscoped, but it always returns the stored activity.
        return activity;
    }
}
