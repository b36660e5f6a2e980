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
                // DataModule's Gson, Clock, OkHttpClient and preferences and ModelModule's models.
                // DataModule, which TrackingModule includes, waits for the consumption clients' older
                // DataConsumptionViewModel; WidgetModule for the widget classes. Even with those, the
                // link still lacks what only the app injector makes: the core AuthModel of
                // TokenAuthenticator and NonAdministrableContractInterceptor (core SystemDataStore,
                // WipeDataModel: Application, EncryptedDataStore, Cache, java.time.Clock, its error
                // converter), MarsChangeTariffModel's MessageBoardRepository (MessageBoardApi), the
                // oauth AuthModel's PublicServices, and OkHttpGlideModule's unqualified interceptor set.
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
