/*
 * Extends the activity graph so FeedbackActivity can be injected, and supplies one presenter built
 * around the CustomerModel from the graph.
 */
package de.talvovio.meincongstar.injection;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.features.feedback.FeedbackActivity;
import de.talvovio.meincongstar.features.feedback.FeedbackPresenter;
import de.talvovio.meincongstar.features.feedback.FeedbackPresenterImpl;
import de.talvovio.meincongstar.features.main.CustomerModel;

import javax.inject.Singleton;

@Module(
    addsTo = ActivityModule.class,
    injects = FeedbackActivity.class
)
public class FeedbackActivityModule {

    /**
     * Singleton scope gives one FeedbackPresenterImpl per graph built from this module, however
     * many injections request it.
     */
    @Provides
    @Singleton
    FeedbackPresenter provideFeedbackPresenter(final CustomerModel customerModel) {
        return new FeedbackPresenterImpl(customerModel);
    }
}
