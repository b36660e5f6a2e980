package de.talvovio.meincongstar.injection;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.Provides;

import de.talvovio.injection.Keys;
import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending;
import de.talvovio.meincongstar.features.changetariff.ChangeTariffModel;
import de.talvovio.meincongstar.features.changetariff.MarsChangeTariffModel;
import de.talvovio.meincongstar.features.messageboard.data.MessageBoardRepository;
import de.talvovio.meincongstar.features.changebankaccount.MarsChangeBankAccountModel;
import de.talvovio.meincongstar.features.topup.MarsTopUpModel;
import de.talvovio.meincongstar.shared.network.StandardErrorResponse;
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeAdapter;
import com.google.gson.Gson;
import java.lang.annotation.Annotation;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.ResponseBody;
import org.threeten.bp.LocalDateTime;
import rating.ProposeRatingModel;
import retrofit2.Converter;
import de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference;
import de.talvovio.meincongstar.features.main.CustomerModel;
import de.talvovio.meincongstar.features.main.ForceLoadRequest;
import de.talvovio.meincongstar.features.main.LoadDataProcessor;
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl;
import de.talvovio.meincongstar.features.main.MarsCustomerModel;
import de.talvovio.meincongstar.features.simaccesscredentials.MarsSimAccessCredentialsModel;
import de.talvovio.meincongstar.features.simaccesscredentials.SimAccessCredentialsModel;
import de.talvovio.meincongstar.shared.network.MarsService;
import de.talvovio.meincongstar.shared.network.MobileConnection;
import de.talvovio.meincongstar.shared.tracking.FirebaseEventTracking;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.ScreenUnlockedBroadcastReceiver;
import de.talvovio.meincongstar.shared.util.SimCardChangedBroadcastReceiver;
import de.talvovio.meincongstar.shared.util.TalvovioToast;

import java.util.Collections;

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
                TalvovioApp.class,
                // The older tariff change's models, for the app injector (ProductChangeInitializer).
                ChangeTariffModel.class,
                CustomerModel.class,
                MarsTopUpModel.class,
                MarsChangeBankAccountModel.class,
                // The classic options' checkout (OptionsInitializer): its DAOs and rating model.
                de.talvovio.meincongstar.features.options.AvailableOptionDao.class,
                de.talvovio.meincongstar.features.options.BookedOptionDao.class,
                de.talvovio.meincongstar.features.options.OptionGroupContentDao.class,
                de.talvovio.meincongstar.features.proposerating.ProposeRatingModel.class,
                // The DAOs' processor, for the app injector's LoadDataProcessor (ContractLoadDataProcessor).
                LoadDataProcessorImpl.class,
                // The push handlers' tracking, for the app injector (TrackingModule).
                ViewAndEventTracking.class,
                // ModelModule's injects, while it is not linked.
                ScreenUnlockedBroadcastReceiver.class,
                SimCardChangedBroadcastReceiver.class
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

    // Bridge for the older activities' modules (InvoicesActivityModule): while ApiModule, DataModule,
    // UiModule, TrackingModule and ModelModule can't be linked (see the includes above), the keys
    // those modules need come from the app injector's instances, so both generations share one
    // MarsService, one token state and one preferences store. Only keys no linked module has.
    private static <T> T fromApp(Class<T> type) {
        return de.talvovio.injection.Injector.get(null).createDependency(type, Keys.get(type), true, Collections.emptyMap());
    }

    @Provides MarsService provideMarsService() { return fromApp(MarsService.class); }

    @Provides MobileConnection provideMobileConnection() { return fromApp(MobileConnection.class); }

    @Provides TalvovioToast provideTalvovioToast() { return fromApp(TalvovioToast.class); }


    // The app's one token state (ModelModule's MarsAuthModel).
    @Provides de.talvovio.meincongstar.core.models.oauth.AuthModel provideAuthModel() {
        return fromApp(de.talvovio.meincongstar.core.models.oauth.AuthModel.class);
    }

    // DataModule's and TrackingModule's forms, on the app's preferences.
    @Provides @ForceLoadRequest @Singleton
    Preference<Boolean> provideForceLoadRequestPreference() {
        return RxSharedPreferences.create(fromApp(SharedPreferences.class)).getBoolean("FORCE_LOAD_REQUEST_PREFERENCE_KEY");
    }

    @Provides @Singleton
    ViewAndEventTracking provideTracking() {
        return new FirebaseEventTracking(RxSharedPreferences.create(fromApp(SharedPreferences.class))
                .getBoolean("EVENT_TRACKING_ENABLED_PREFERENCE_KEY", true));
    }

    // ModelModule's form.
    @Provides @Singleton
    CustomerModel provideCustomerModel(MarsCustomerModel model) {
        return model;
    }

    // ModelModule's form: the app's one LoadDataProcessor (the app injector's, ContractModel's), which hands
    // each load on to LoadDataProcessorImpl, so the older models' loads fill the DAOs (DaoModule) the older
    // screens read and the contract cache the newer ones read.
    @Provides @Singleton
    LoadDataProcessor provideLoadDataProcessor() {
        return fromApp(LoadDataProcessor.class);
    }

    // DataModule's form, on the app's preferences.
    @Provides @SelectedContractIdPreference @Singleton
    Preference<String> provideSelectedContractIdPreference() {
        return RxSharedPreferences.create(fromApp(SharedPreferences.class)).getString("ACTIVE_CONTRACT_KEY");
    }

    // ModelModule's form.
    @Provides @Singleton
    SimAccessCredentialsModel provideSimAccessCredentialsModel() {
        return new MarsSimAccessCredentialsModel(provideMarsService());
    }

    // ModelModule's form.
    @Provides @Singleton
    ChangeTariffModel provideChangeTariffModel(MarsChangeTariffModel model) {
        return model;
    }

    // The keys MarsChangeTariffModel needs that no linked module has: the app injector's instances,
    // and DataModule's form of the pending bank account change, on the app's preferences.
    @Provides ProposeRatingModel provideProposeRatingModel() { return fromApp(ProposeRatingModel.class); }

    @Provides MessageBoardRepository provideMessageBoardRepository() { return fromApp(MessageBoardRepository.class); }

    // NetworkModule's form for this StandardErrorResponse (the app injector's converter reads the core one).
    @SuppressWarnings("unchecked")
    @Provides Converter<ResponseBody, StandardErrorResponse> provideErrorConverter() {
        return (Converter<ResponseBody, StandardErrorResponse>) GsonConverterFactory.create(fromApp(Gson.class))
                .responseBodyConverter(StandardErrorResponse.class, new Annotation[0], null);
    }

    @Provides @ChangeBankAccountPending @Singleton
    Preference<LocalDateTime> provideChangeBankAccountPendingPreference() {
        return RxSharedPreferences.create(fromApp(SharedPreferences.class)).getObject("CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY", new LocalDateTimeAdapter());
    }

    // ModelModule's form of the rating model MarsTopUpModel needs, on DataModule's preferences.
    @Provides @Singleton
    de.talvovio.meincongstar.features.proposerating.ProposeRatingModel provideRatingModel() {
        RxSharedPreferences prefs = RxSharedPreferences.create(fromApp(SharedPreferences.class));
        return new de.talvovio.meincongstar.features.proposerating.ProposeRatingModel(
                prefs.getObject("PROPOSE_RATING_DELAY_PREFERENCE_KEY", new LocalDateTimeAdapter()),
                prefs.getBoolean("IGNORE_PROPOSE_RATING_DELAY_PREFERENCE_KEY", true),
                prefs.getBoolean("HAS_PENDING_PROPOSE_RATING_TRIGGER_PREFERENCE_KEY", false),
                org.threeten.bp.Clock.systemDefaultZone());
    }

    // DataModule's clock, which MarsChangeBankAccountModel (the tariff change starter's bank account check) needs.
    @Provides @Singleton
    org.threeten.bp.Clock provideClock() {
        return org.threeten.bp.Clock.systemDefaultZone();
    }
}
