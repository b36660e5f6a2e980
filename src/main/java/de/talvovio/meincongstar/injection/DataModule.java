/*
 * Declares the providers behind the adapter's bindings: the app's SharedPreferences file and its
 * Rx wrapper, Gson and OkHttpClient setup, a clock, consumption helpers, twenty-two typed
 * preference entries and a few app-level services. Every provider is a singleton, so each value is
 * built once per graph. Preferences flow from the app to SharedPreferences to RxSharedPreferences
 * and then to one qualified Preference per stored key. OkHttpClient starts from a cached builder
 * with fixed timeouts, which every contributed OkHttpClientMod may adjust. The two static builder
 * factories can also be called without the graph.
 */
package de.talvovio.meincongstar.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.byteunits.DecimalByteUnit;

import dagger.Module;
import dagger.Provides;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.features.biometrics.SavedCryptoInitVector;
import de.talvovio.meincongstar.features.biometrics.SavedPassword;
import de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountPending;
import de.talvovio.meincongstar.features.changecontactdata.mars.ChangeContactDataRequest;
import de.talvovio.meincongstar.features.consumption.ConsumptionLastUpdate;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClient;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionClientImpl;
import de.talvovio.meincongstar.features.consumption.data.ApolloDataConsumptionNextUpdate;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionError;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionErrorCode;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionToViewModelConverter;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionUtility;
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClient;
import de.talvovio.meincongstar.features.consumption.data.MarsDataConsumptionClientImpl;
import de.talvovio.meincongstar.features.contracts.SelectedContractIdPreference;
import de.talvovio.meincongstar.features.main.ForceLoadRequest;
import de.talvovio.meincongstar.shared.domain.MSISDN;
import de.talvovio.meincongstar.features.main.mars.Salutation;
import de.talvovio.meincongstar.features.main.mars.Status;
import de.talvovio.meincongstar.features.messageboard.MessageBoardLastUpdate;
import de.talvovio.meincongstar.features.oauth.AccessToken;
import de.talvovio.meincongstar.features.oauth.CustomerId;
import de.talvovio.meincongstar.features.oauth.RefreshToken;
import de.talvovio.meincongstar.features.oauth.Username;
import de.talvovio.meincongstar.features.main.mars.OptionGroupType;
import de.talvovio.meincongstar.features.settings.AppGoesToBGLastTimestamp;
import de.talvovio.meincongstar.features.settings.PermanentLoginEnabled;
import de.talvovio.meincongstar.features.whatsnew.ShownWhatsNewId;
import de.talvovio.meincongstar.features.winback.WinBackData;
import de.talvovio.meincongstar.shared.DelayProposeRatingUntil;
import de.talvovio.meincongstar.shared.IgnoreProposeRatingDelay;
import de.talvovio.meincongstar.shared.PendingProposeRatingTrigger;
import de.talvovio.meincongstar.shared.ShowPrivacyUpdateDialog;
import de.talvovio.meincongstar.shared.database.DatabaseHelper;
import de.talvovio.meincongstar.shared.network.OkHttpClientMod;
import de.talvovio.meincongstar.shared.network.typeadapter.ChangeContactDataRequestTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.InstantTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTimeTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.LocalDateTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.MSISDNTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.OptionGroupTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.SalutationTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.StatusTypeAdapter;
import de.talvovio.meincongstar.shared.network.typeadapter.ZonedDateTimeTypeAdapter;
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationOpenedHandler;
import de.talvovio.meincongstar.shared.pushnotification.PushNotificationReceivedHandler;
import de.talvovio.meincongstar.shared.tracking.TrackingEnabled;
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking;
import de.talvovio.meincongstar.shared.util.FileCacheManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

/**
 * complete = false lets this module depend on bindings it does not provide itself, such as
 * TalvovioApp, ViewAndEventTracking and the two *ClientImpl types. library = true keeps bindings
 * that nothing injects from being reported as errors.
 */
@Module(
        // ApiModule, DaoModule and ModelModule are included here once they compile.
        includes = {
        },
        complete = false,
        library = true
)
public final class DataModule {
  // 50 decimal megabytes is 50 × 1,000,000 = 50,000,000 bytes, well inside int range (at most
  // 2,147,483,647), so the cast loses nothing. It caps the HTTP disk cache.
  private static final int CACHE_SIZE_BYTES = ((int) DecimalByteUnit.MEGABYTES.toBytes(50));

  // Public and static, so code outside the graph can get the same base setup. Each call creates a
  // new Cache object over the "http" subfolder of the app's cache directory.
  public static OkHttpClient.Builder createOkHttpClientBuilder(TalvovioApp app) {
    final File baseDir = new File(app.getCacheDir(), "http");
    // The size limit is the 50,000,000 bytes above; OkHttp evicts entries once the cache grows
    // past it.
    final Cache cache = new Cache(baseDir, CACHE_SIZE_BYTES);
    // Connect, read and write timeouts are each 10 seconds. An OkHttpClientMod can still change
    // them on this builder.
    return new OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS);
  }

  public static GsonBuilder createGsonBuilder() {
    return new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Status.class, new StatusTypeAdapter().nullSafe())
            .registerTypeAdapter(Instant.class, new InstantTypeAdapter().nullSafe())
            .registerTypeAdapter(Salutation.class, new SalutationTypeAdapter().nullSafe())
            .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter().nullSafe())
            .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeTypeAdapter().nullSafe())
            .registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeTypeAdapter().nullSafe())
            .registerTypeAdapter(MSISDN.class, new MSISDNTypeAdapter().nullSafe())
            .registerTypeAdapter(OptionGroupType.class, new OptionGroupTypeAdapter().nullSafe())
            .registerTypeAdapter(ChangeContactDataRequest.class, new ChangeContactDataRequestTypeAdapter().nullSafe());
  }

  // The single file name "talvovio" holds every Preference provided below. Renaming it makes all
  // stored values, including the login tokens, appear empty on the next start.
  @Provides @Singleton SharedPreferences provideSharedPreferences(TalvovioApp app) {
    // MODE_PRIVATE limits the file to this app. Because the provider is a singleton, the same
    // SharedPreferences object backs RxSharedPreferences.
    return app.getSharedPreferences("talvovio", Context.MODE_PRIVATE);
  }

  @Provides @Singleton RxSharedPreferences provideRxSharedPreferences(SharedPreferences prefs) {
    // A single Rx wrapper over that file; every Preference below is obtained from it.
    return RxSharedPreferences.create(prefs);
  }

  @Provides @Singleton Gson provideGson() {
    // The Gson is built once from createGsonBuilder and shared by every consumer.
    return createGsonBuilder().create();
  }

  // SET_VALUES adds the elements of the returned set to the Set<OkHttpClientMod> binding instead
  // of binding the set itself. An empty set adds nothing but makes the binding exist when no other
  // module adds a mod.
  @Provides(type = Provides.Type.SET_VALUES) @Singleton public Set<OkHttpClientMod> provideClientMods() {
    return new HashSet<>();
  }

  @Provides @Singleton OkHttpClient provideOkHttpClient(TalvovioApp app,
                                                        Set<OkHttpClientMod> clientMods) {
    // Starts from the same cache and timeouts that createOkHttpClientBuilder gives any other
    // caller.
    OkHttpClient.Builder builder = createOkHttpClientBuilder(app);
    // This loop imposes no order on the mods, so the result of two mods that change the same
    // builder setting depends on the set's iteration order.
    for (OkHttpClientMod clientMod : clientMods) {
      clientMod.customize(builder);
    }
    return builder.build();
  }

  @Provides @Singleton Clock provideClock() {
    // Uses the device's default time zone. Consumers get it through injection rather than reading
    // the system time themselves.
    return Clock.systemDefaultZone();
  }

  @Provides @Singleton
  DataConsumptionUtility provideDataConsumptionUtility() {
    return new DataConsumptionUtility();
  }

  @Provides @Singleton
  DataConsumptionToViewModelConverter provideDataConsumptionToViewModelConverter(TalvovioApp app,
                                                                                 Clock clock,
                                                                                 DataConsumptionUtility dataConsumptionUtility) {
    return new DataConsumptionToViewModelConverter(app, clock, dataConsumptionUtility);
  }

  @Provides @Username @Singleton Preference<String> provideUsername(RxSharedPreferences prefs) {
    // Each key string must stay the same to keep reading what earlier runs stored; the oauth keys
    // use lower-case snake_case, most others upper-case names.
    return prefs.getString("username");
  }

  @Provides @CustomerId @Singleton Preference<String> provideCustomerId(RxSharedPreferences prefs) {
    return prefs.getString("customer_id");
  }

  @Provides @AccessToken @Singleton Preference<String> provideAccessToken(RxSharedPreferences prefs) {
    return prefs.getString("access_token");
  }

  @Provides @RefreshToken @Singleton Preference<String> provideRefreshToken(RxSharedPreferences prefs) {
    return prefs.getString("refresh_token");
  }

  @Provides @ConsumptionLastUpdate @Singleton
  Preference<LocalDateTime> provideNextUpdatePreference(RxSharedPreferences prefs) {
    // getObject with a LocalDateTimeAdapter stores the date-time through that adapter's
    // conversion, under CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY.
    return prefs.getObject("CONSUMPTION_LAST_UPDATE_PREFERENCE_KEY", new LocalDateTimeAdapter());
  }

  @Provides @SelectedContractIdPreference @Singleton
  Preference<String> provideSelectedContractIdPreference(RxSharedPreferences prefs) {
    return prefs.getString("ACTIVE_CONTRACT_KEY");
  }

  @Provides @ForceLoadRequest @Singleton
  Preference<Boolean> provideLoadLastUpdatePreference(RxSharedPreferences prefs) {
    // No default is passed, unlike the other Boolean preferences below.
    return prefs.getBoolean("FORCE_LOAD_REQUEST_PREFERENCE_KEY");
  }

  @Provides @DelayProposeRatingUntil @Singleton
  Preference<LocalDateTime> provideDelayProposeRatingUntilPreference(RxSharedPreferences prefs) {
    return prefs.getObject("PROPOSE_RATING_DELAY_PREFERENCE_KEY", new LocalDateTimeAdapter());
  }

  @Provides @IgnoreProposeRatingDelay @Singleton
  Preference<Boolean> provideShouldIgnoreProposeRatingDelayPreference(RxSharedPreferences prefs) {
    // Reads true until something stores false.
    return prefs.getBoolean("IGNORE_PROPOSE_RATING_DELAY_PREFERENCE_KEY", true);
  }

  @Provides @PendingProposeRatingTrigger @Singleton
  Preference<Boolean> providesHasPendingProposeRatingTriggerPreference(RxSharedPreferences prefs) {
    // Reads false until something stores true.
    return prefs.getBoolean("HAS_PENDING_PROPOSE_RATING_TRIGGER_PREFERENCE_KEY", false);
  }

  @Provides @ApolloDataConsumptionNextUpdate @Singleton Preference<Integer> provideDataConsumptionNextUpdate(RxSharedPreferences prefs) {
    // No default is passed, unlike the error code below.
    return prefs.getInteger("data_consumption_next_update");
  }

  @Provides @DataConsumptionErrorCode @Singleton Preference<Integer> provideDataConsumptionErrorCode(RxSharedPreferences prefs) {
    // Falls back to the code of DataConsumptionError.NONE when nothing has been stored.
    return prefs.getInteger("data_consumption_error_code", DataConsumptionError.NONE.getCode());
  }

  @Provides @WinBackData @Singleton
  Preference<Set<String>> provideWinBackDataPreference(RxSharedPreferences prefs) {
    // Holds a set of strings in one entry, with no default passed.
    return prefs.getStringSet("WIN_BACK_DATA_PREFERENCE_KEY");
  }

  @Provides @TrackingEnabled @Singleton
  Preference<Boolean> provideFirebaseStateTrackingPreference(RxSharedPreferences prefs) {
    // Reads true when the entry is absent.
    return prefs.getBoolean("EVENT_TRACKING_ENABLED_PREFERENCE_KEY", true);
  }

  @Provides @ShowPrivacyUpdateDialog @Singleton
  Preference<Boolean> provideShowPrivacyUpdateDialog(RxSharedPreferences prefs) {
    // Reads false when absent. DatabaseHelper receives this same singleton through its qualified
    // parameter.
    return prefs.getBoolean("PRIVACY_UPDATE_DIALOG_PREFERENCE_KEY", false);
  }

  @Provides @ChangeBankAccountPending @Singleton
  Preference<LocalDateTime> provideChangeBankAccountPendingPreference(RxSharedPreferences prefs) {
    return prefs.getObject("CHANGE_BANK_ACCOUNT_PENDING_PREFERENCE_KEY", new LocalDateTimeAdapter());
  }

  @Provides @MessageBoardLastUpdate @Singleton
  Preference<LocalDateTime> provideMessageBoardLastUpdate(RxSharedPreferences prefs) {
    return prefs.getObject("MESSAGE_BOARD_LAST_UPDATE_PREFERENCE_KEY", new LocalDateTimeAdapter());
  }

  @Provides @PermanentLoginEnabled @Singleton
  Preference<Boolean> providePermanentLoginEnabledPreference(RxSharedPreferences prefs) {
    // Reads true when the entry is absent.
    return prefs.getBoolean("PERMANENT_LOGIN_ENABLED_PREFERENCE_KEY", true);
  }

  @Provides @AppGoesToBGLastTimestamp @Singleton
  Preference<LocalDateTime> provideAppGoesToBackgroundLastTimestampPreference(RxSharedPreferences prefs) {
    return prefs.getObject("APP_GOES_TO_BACKGROUND_LAST_TIMESTAMP_PREFERENCE_KEY", new LocalDateTimeAdapter());
  }

  @Provides @SavedPassword @Singleton
  Preference<String> provideSavedPwPref(RxSharedPreferences prefs) {
    // A plain string entry in the same private preferences file as the others, with no default
    // passed.
    return prefs.getString("SAVED_PASSWORD_PREFERENCE_KEY");
  }

  @Provides @SavedCryptoInitVector @Singleton
  Preference<String> provideSavedCryptoInitVectorKey(RxSharedPreferences prefs) {
    return prefs.getString("SAVED_CRYPTO_INIT_VECTOR_KEY");
  }

  @Provides @ShownWhatsNewId @Singleton
  Preference<String> provideShownWhatsNewIdPreference(RxSharedPreferences prefs) {
    return prefs.getString("SHOWN_WHATS_NEW_PREFERENCE_KEY");
  }

  @Provides @Singleton FileCacheManager provideFileCacheManager(TalvovioApp app) {
    return new FileCacheManager(app);
  }

  @Provides @Singleton DatabaseHelper provideDatabaseHelper(TalvovioApp app, @ShowPrivacyUpdateDialog Preference<Boolean> showPrivacyUpdateDialogPreference) {
    // The @ShowPrivacyUpdateDialog qualifier on the parameter selects the privacy-dialog
    // preference from among the Boolean preferences.
    return new DatabaseHelper(app, showPrivacyUpdateDialogPreference);
  }

  @Provides @Singleton PushNotificationOpenedHandler providePushNotificationOpenedHandler(TalvovioApp app, ViewAndEventTracking eventTracker) {
    // Combines the application and the tracking service into one handler, built once per graph.
    return new PushNotificationOpenedHandler(app, eventTracker);
  }

  @Provides @Singleton PushNotificationReceivedHandler providePushNotificationReceivedHandler(ViewAndEventTracking eventTracker) {
    return new PushNotificationReceivedHandler(eventTracker);
  }

  @Provides @Singleton ApolloDataConsumptionClient provideApolloDataConsumptionClient(ApolloDataConsumptionClientImpl client) {
    // Returns the injected Impl as it is. The graph has to be able to build
    // ApolloDataConsumptionClientImpl, which no provider here supplies.
    return client;
  }

  @Provides @Singleton MarsDataConsumptionClient provideMarsDataConsumptionClient(MarsDataConsumptionClientImpl client) {
    // Returns the injected Impl unchanged under the MarsDataConsumptionClient interface; the Impl
    // also has to be obtainable from elsewhere in the graph.
    return client;
  }

}
