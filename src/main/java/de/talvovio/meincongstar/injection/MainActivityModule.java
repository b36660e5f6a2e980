/*
 * Declares the dependency module for the main screen: it brings in the navigation drawer module,
 * names the views and models allowed to be injected, and maps three presenter interfaces to their
 * implementations. Each provide method simply returns the instance Dagger builds for the Impl
 * class, so a class asking for the interface receives the Impl.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.consumption.ConsumptionProgressBar;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenter;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionPresenterImpl;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewImpl;
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewImpl;
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewImpl;
import de.talvovio.meincongstar.features.currentmix.CurrentMixImpl;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenter;
import de.talvovio.meincongstar.features.currentmix.CurrentMixPresenterImpl;
import de.talvovio.meincongstar.features.main.MainActivity;
import de.talvovio.meincongstar.features.main.MainPresenter;
import de.talvovio.meincongstar.features.main.MainPresenterImpl;
import de.talvovio.meincongstar.features.main.OverviewViewImpl;
import de.talvovio.meincongstar.features.messageboard.MessageBoardImpl;
import de.talvovio.meincongstar.features.messageboard.MessageBoardItemView;
import de.talvovio.meincongstar.features.messageboard.MessageBoardViewModel;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceView;
import de.talvovio.meincongstar.features.proposerating.ProposeRatingModel;
import de.talvovio.meincongstar.shared.ui.customviews.DetailView;

import javax.inject.Singleton;

/**
 * The injects list must contain every class that calls inject on this graph; leaving one out makes
 * Dagger reject that call, and adding a new view here is required before it can receive fields.
 */
@Module(
        includes = { ActivityWithNavigationDrawerModule.class },
        injects = {
                MainActivity.class,
                OverviewViewImpl.class,
                PrepaidBalanceView.class,
                DataConsumptionViewImpl.class,
                TelephonyConsumptionViewImpl.class,
                SmsConsumptionViewImpl.class,
                ConsumptionProgressBar.class,
                CurrentMixImpl.class,
                DetailView.class,
                MessageBoardImpl.class,
                MessageBoardViewModel.class,
                MessageBoardItemView.class,
                ProposeRatingModel.class,
        })
public final class MainActivityModule {
    // Because of @Singleton the graph keeps the first returned Impl, so the main activity and
    // every listed view share one presenter instance per graph.
    @Provides @Singleton DataConsumptionPresenter provideDataConsumptionPresenter(DataConsumptionPresenterImpl dataConsumptionPresenterImpl) {
        return dataConsumptionPresenterImpl;
    }

    @Provides @Singleton CurrentMixPresenter provideCurrentMixPresenter(CurrentMixPresenterImpl currentMixPresenterImpl) {
        return currentMixPresenterImpl;
    }

    // The parameter is typed as the Impl, so the Impl class itself must be constructible by the
    // graph for this provider to resolve.
    @Provides @Singleton MainPresenter provideMainPresenter(MainPresenterImpl mainPresenterImplImpl) {
        return mainPresenterImplImpl;
    }
}
