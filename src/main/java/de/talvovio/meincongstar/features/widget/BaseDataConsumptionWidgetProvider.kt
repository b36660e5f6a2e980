/*
 * Implements a home-screen widget provider that shares one updater and one repeating alarm among
 * all widgets of a subclass. Each framework callback first makes sure the injected updater and
 * remote config are set, and catches and logs any exception. A custom update action reads the
 * contract id from each widget's options and asks the updater to refresh those contracts. A second
 * custom action re-evaluates the alarm: it is scheduled while the data provider reports widgets
 * and cancelled otherwise.
 */
package de.talvovio.meincongstar.features.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.AppScope
import obfuscated.Logger

abstract class BaseDataConsumptionWidgetProvider : AppWidgetProvider() {

    @Inject
    internal lateinit var updater: DataConsumptionWidgetUpdater

    @Inject
    internal lateinit var remoteConfig: RemoteConfig

    init {
        Logger.debug("Creating new ${this::class.java.simpleName}")
    }

    /**
     * Injects the fields if that has not happened yet and runs the given [block].
     * Exceptions are logged instead of being thrown.
     */
    fun runWithInjection(block: () -> Unit) {
        // Injection happens only once per instance. Afterwards only the block runs. An exception
        // from either is logged and swallowed, so a failing callback does not crash the broadcast.
        try {
            if (!::updater.isInitialized) {
                Injector.get().inject(this)
            }
            block()

        } catch (e: Exception) {
            Logger.e(
                e,
                "Could not inject fields and update data consumption widget when receiving broadcast"
            )
        }
    }

    abstract fun getDataProvider(): BaseWidget

    /**
     * Schedules the periodic data fetching while widgets are placed, otherwise cancels it.
     * The interval is read from the remote config.
     */
    fun startAlarmManager(context: Context) {
        val dataProvider = getDataProvider()
        // Widget presence comes from the subclass's data provider, using its own context rather
        // than the one passed in.
        val hasWidgets = dataProvider.getWidgetIds(dataProvider.context).isNotEmpty()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, this::class.java).apply {
            action = "de.talvovio.ACTION_UPDATE_WIDGET"
        }
        // Request code 0, the fixed action and this class identify one PendingIntent per provider
        // class. Scheduling and cancelling therefore always refer to the same alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        if (hasWidgets) {
            val scope = AppScope.scope
            scope.launch {
                // The interval is read on the IO dispatcher. The alarm is then set back in the
                // AppScope coroutine.
                val intervalMillis = withContext(AppDispatchers.io) {
                    remoteConfig.getLong(1860000L).value
                }
                // Cancelling first replaces any existing schedule instead of stacking a second
                // one.
                alarmManager.cancel(pendingIntent)
                // ELAPSED_REALTIME does not wake the device. With an interval of 60000 the first
                // broadcast comes about 60 s from now and then roughly every 60 s, inexactly.
                alarmManager.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + intervalMillis,
                    intervalMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    /**
     * Fetches new data for the contracts configured in the given widgets.
     */
    fun fetchNewData(widgetIds: List<Int>) {
        // Widgets without a stored contract id map to "-1". The set removes duplicates, so widgets
        // 3 and 5 on contract "A" cause a single refresh of "A".
        val contractIds = widgetIds
            .map { id -> AppWidgetManager.getInstance(updater.context).getAppWidgetOptions(id) }
            .map { options -> options.getString("contract id", "-1") }
            .toSet()

        Logger.debug(
            "fetching new data for data consumption widgets with contractIds %s",
            contractIds.joinToString()
        )

        updater.updateForContracts(contractIds)
    }

    final override fun onReceive(context: Context, intent: Intent) {
        try {
            // Injection must come before super.onReceive, because the base class dispatches to
            // onDeleted, which uses updater directly.
            if (!::updater.isInitialized) {
                Injector.get().inject(this)
            }

            super.onReceive(context, intent)

            // The custom actions are checked after the standard dispatch, so the framework's
            // callbacks still run for them.
            if ("de.talvovio.ACTION_UPDATE_WIDGET" == intent.action) {
                fetchNewData(
                    widgetIds = getDataProvider().getWidgetIds(context).toList()
                )
            } else if ("de.talvovio.ACTION_START_ALARM_MANAGER" == intent.action) {
                startAlarmManager(context)
            }
        } catch (e: Exception) {
            Logger.e(
                e,
                "Could not inject fields and update data consumption widget when receiving broadcast"
            )
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        try {
            if (!::updater.isInitialized) {
                Injector.get().inject(this)
            }
            super.onDeleted(context, appWidgetIds)
            // Forgets deleted ids so the updater no longer treats them as rendered.
            appWidgetIds.forEach { appWidgetId ->
                updater.renderedWidgets.remove(appWidgetId)
            }
        } catch (e: Exception) {
            Logger.e(
                e,
                "Could not inject fields and update data consumption widget when receiving broadcast"
            )
        }
    }

    final override fun onDisabled(context: Context) {
        runWithInjection {
            // Acts only when the manager reports no widgets of this class. startAlarmManager then
            // cancels the alarm if the data provider also reports none.
            if (AppWidgetManager.getInstance(context)
                    ?.getAppWidgetIds(
                        ComponentName(
                            context,
                            this@BaseDataConsumptionWidgetProvider::class.java
                        )
                    )
                    ?.isEmpty() == true
            ) {
                startAlarmManager(context)
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        runWithInjection {
            // The ids passed in may be only the widgets being updated, for example the single id
            // broadcast by the config screen.
            updater.onWidgetsUpdated(appWidgetIds)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        runWithInjection {
            Logger.debug("onAppWidgetOptionsChanged called for data consumption widget with id $appWidgetId")
            super.onAppWidgetOptionsChanged(
                context, appWidgetManager, appWidgetId, newOptions
            )
        }
    }

    companion object {
        internal const val defaultWidgetId = 0
    }
}
