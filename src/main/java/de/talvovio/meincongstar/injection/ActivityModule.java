package de.talvovio.meincongstar.injection;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.main.BaseActivity;
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder;

/**
 * Child graph on top of the application graph; library = true keeps unused bindings from failing
 * graph validation.
 */
@Module(
        addsTo = TalvovioModule.class,
        injects = {
                TalvovioAlertDialogBuilder.class,
                // The pending view of the bank account screens injects itself from its activity's graph.
                de.talvovio.meincongstar.shared.ui.customviews.BankAccountPendingView.class,
                // CircleIndicator, AnimatedRecyclerView, StartChangeTariffProcessTrigger,
                // AddSimCardTutorialActivity and AcceptLegalView (.class) stand here once they compile;
                // the adapter's INJECTS names them already.
        },
        library = true
)
public class ActivityModule {

    // The activity is held for the module's lifetime, so a graph built from this module must not
    // outlive the activity.
    private BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    // The activity itself is handed out as the Context, so consumers get an activity context, not
    // the application one.
    @Provides
    public Context provideContext() {
        return activity;
    }

    @Provides
    BaseActivity provideBaseActivity() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    // Resources are read from the activity on each request, so they follow the activity's current
    // configuration.
    @Provides
    Resources provideResources() {
        return activity.getResources();
    }

}
