/*
 * Starts the listed feature initializers by loading each one by class name, so a class missing
 * from the build is logged and skipped rather than failing the start. Each loaded class is built
 * with its no-argument constructor. Its dependencies are started first, depth first, so every
 * initializer runs after the ones it depends on. CoreInitializer and RemoteConfigInitializer are
 * already counted as done and are never built here. Only the AppInitializer kind is collected, and
 * each of those gets postInitialize after every initialize call has finished.
 */
package de.talvovio.meincongstar

import androidx.startup.Initializer
import de.talvovio.meincongstar.core.CoreInitializer
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfigInitializer
import obfuscated.AppInitializer
import timber.log.Timber

/**
 * The feature initializers the start runs. Each one starts after those its dependencies() names
 * (depth first, so the order is topological); CoreInitializer and RemoteConfigInitializer have run
 * before them (AppInitializer.create runs the latter in its module order).
 */
internal object FeatureInitializers {

    /**
     * By class name, so a feature whose classes are not in the build yet is skipped with a warning.
     */
    private val names = listOf(
        "de.talvovio.meincongstar.core.deeplink.DeeplinkInitializer",
        "de.talvovio.meincongstar.core.dialog.DialogInitializer",
        "de.talvovio.meincongstar.core.webview.WebViewInitializer",
        "de.talvovio.meincongstar.feature.storerating.StoreRatingInitializer",
        "de.talvovio.meincongstar.features.DashboardInitializer",
        "de.talvovio.meincongstar.features.accesslock.AccessLockInitializer",
        "de.talvovio.meincongstar.features.bills.BillsInitializer",
        "de.talvovio.meincongstar.features.changebankaccount.ChangeBankAccountInitializer",
        "de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeInitializer",
        "de.talvovio.meincongstar.features.connectiondata.ConnectionDataInitializer",
        "de.talvovio.meincongstar.features.consumption.ConsumptionInitializer",
        "de.talvovio.meincongstar.features.contactdata.ContactDataInitializer",
        "de.talvovio.meincongstar.features.contract.ContractInitializer",
        "de.talvovio.meincongstar.features.contractselection.ContractSelectionInitializer",
        "de.talvovio.meincongstar.features.datapasses.DataPassesInitializer",
        "de.talvovio.meincongstar.features.esim.ESimInitializer",
        "de.talvovio.meincongstar.features.fixedcontractpassword.FixedContractPasswordInitializer",
        "de.talvovio.meincongstar.features.fixedrouterconfig.FixedRouterConfigInitializer",
        "de.talvovio.meincongstar.features.helpandservice.HelpAndServiceInitializer",
        "de.talvovio.meincongstar.features.legipin.LegipinInitializer",
        "de.talvovio.meincongstar.features.linklistcard.LinkListCardInitializer",
        "de.talvovio.meincongstar.features.messageboard.MessageBoardInitializer",
        "de.talvovio.meincongstar.features.nocontracts.NoContractsInitializer",
        "de.talvovio.meincongstar.features.options.OptionsInitializer",
        "de.talvovio.meincongstar.features.orderstatus.OrderStatusInitializer",
        "de.talvovio.meincongstar.features.otp.OtpInitializer",
        "de.talvovio.meincongstar.features.postbox.PostboxInitializer",
        "de.talvovio.meincongstar.features.productchange.ProductChangeInitializer",
        "de.talvovio.meincongstar.features.profile.ProfileInitializer",
        "de.talvovio.meincongstar.features.profilechangepassword.ProfileChangePasswordInitializer",
        "de.talvovio.meincongstar.features.recommend.RecommendationInitializer",
        "de.talvovio.meincongstar.features.settings.SettingsInitializer",
        "de.talvovio.meincongstar.features.survey.SurveyInitializer",
        "de.talvovio.meincongstar.features.survey.injection.TalvovioSurveyInitializer",
        "de.talvovio.meincongstar.features.topup.TopUpInitializer",
        "de.talvovio.meincongstar.features.weblogin.WebLoginInitializer",
        "de.talvovio.meincongstar.features.widget.WidgetInitializer",
    )

    /**
     * Runs every initializer once, then their postInitialize; returns the app initializers in the
     * order they ran.
     */
    fun run(app: TalvovioApp): List<AppInitializer> {
        // A class is marked done before its dependencies are walked, so a second visit returns at
        // once. Each class is built at most once, and a dependency cycle stops at the class
        // already marked instead of recursing forever.
        val done = mutableSetOf<Class<*>>(CoreInitializer::class.java, RemoteConfigInitializer::class.java)
        val started = mutableListOf<AppInitializer>()
        fun start(type: Class<*>) {
            if (!done.add(type)) return
            // Errors from the reflective constructor call are not caught and propagate out of run.
            // A class that is neither kind of initializer is still built and marked done, but
            // nothing else happens to it.
            when (val initializer = type.getDeclaredConstructor().newInstance()) {
                is AppInitializer -> {
                    // If B lists A as a dependency and comes first in names, start(B) marks B,
                    // then starts A (A initializes and is recorded), then B initializes. When
                    // names later reaches A it is skipped, so started is [A, B].
                    initializer.dependencies().filterNotNull().forEach(::start)
                    initializer.initialize(app)
                    started += initializer
                }
                is Initializer<*> -> {
                    // An androidx Initializer starts its dependencies the same way, but its create
                    // result is dropped and it is not added to started, so it gets no
                    // postInitialize.
                    initializer.dependencies().forEach(::start)
                    initializer.create(app)
                }
            }
        }
        // Only ClassNotFoundException is turned into a skip. Any other error while loading the
        // class, such as a failing static initializer, propagates.
        names.mapNotNull { name ->
            try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                Timber.w("Feature initializer %s is not in the build", name)
                null
            }
        }.forEach(::start)
        // This runs only after every initializer has run initialize, and it follows start order,
        // so dependencies receive postInitialize before the classes that depend on them.
        started.forEach { it.postInitialize(app) }
        return started
    }
}
