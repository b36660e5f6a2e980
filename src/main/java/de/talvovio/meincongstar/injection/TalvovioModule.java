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
                DaoModule.class,
                // UiModule, ApiModule, DataModule, WidgetModule and TrackingModule are included here
                // once every binding they use resolves: ObjectGraph.plus links the whole graph, so an
                // activity graph fails while one is missing. UiModule and ApiModule compile; they need
                // DataModule's Gson, Clock and OkHttpClient and both AuthModels from the app injector.
                // DataModule, which TrackingModule includes, waits for the consumption clients' older
                // DataConsumptionViewModel; WidgetModule for the widget classes.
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
