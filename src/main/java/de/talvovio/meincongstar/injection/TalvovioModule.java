package de.talvovio.meincongstar.injection;

import dagger.Provides;

import de.talvovio.meincongstar.TalvovioApp;

import javax.inject.Singleton;

/**
 * Root module: its includes bring in the UI, data, widget and tracking bindings for the whole
 * application graph.
 */
@dagger.Module(
        includes = {
                // UiModule, DataModule, WidgetModule and TrackingModule are included here once they
                // compile (UiModule waits for TalvovioTextView's DefensiveURLSpan; DataModule, which
                // TrackingModule includes and which includes ApiModule, for the consumption clients).
        },
        injects = {
                TalvovioApp.class
        }
)
public final class TalvovioModule {

    // Supplied by the caller, so Dagger cannot create this module unaided.
    private final TalvovioApp app;

    public TalvovioModule(TalvovioApp app) {
        this.app = app;
    }

    // Exposes the app instance so application-wide bindings can depend on it.
    @Provides
    @Singleton
    TalvovioApp provideApplication() {
        return app;
    }

}
