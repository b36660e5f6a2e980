/*
 * Holds the configuration UI for the data consumption widget and the abstract home-screen widget
 * provider. DataConsumptionWidgetRoute collects the view model's state and passes it, with the
 * view model's event handler, to DataConsumptionWidgetContent. That content shows a progress bar,
 * the color setup with an add button, or sends an error event. The provider runs its callbacks
 * through injectAndRun, which injects fields when needed and logs exceptions instead of letting
 * them escape. Update callbacks read each widget's contract id and give the set to the updater,
 * while scheduleUpdates keeps a single repeating alarm that sends the update action back to this
 * class and cancels it once no widget ids remain.
 */
package obfuscated

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ScreenScaffold
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Recomposes on each new uiState value and sends every UI event straight to the view model's
 * handleEvent.
 */
@Composable
fun DataConsumptionWidgetRoute(
    viewModel: ColorPickerViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()
    DataConsumptionWidgetContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent
    )
}

@Composable
fun DataConsumptionWidgetContent(
    uiState: DataConsumptionWidgetConfigUiState,
    onEvent: (DataConsumptionWidgetConfigurationEvent) -> Unit
) {
    ScreenScaffold {
        when (uiState.dataState) {
            is DataState.Valid -> {
                // A Valid state whose data is not yet MenuItemsState.Success falls through to the
                // progress bar below, so the form appears only once menu items are present.
                if (uiState.dataState.data is MenuItemsState.Success) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.systemBars)
                            .padding(top = 8.dp, end = 24.dp, bottom = 24.dp, start = 24.dp)
                    ) {
                        // The preview shows customColor, which is also the color the picker dialog
                        // opens with.
                        WidgetPreview(color = uiState.customColor)
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .navigationBarsPadding()
                                .fillMaxWidth()
                                .fillMaxHeight()
                        ) {
                            // Each callback maps to exactly one event: dismissing the dialog sends
                            // PopupClosed, confirming sends the chosen color as a Long plus
                            // whether it was custom, switching tabs sends OnTabChange, and picking
                            // an item sends OnColorChange.
                            PopulateTwoTabs(
                                populationData = uiState.dataState.data.menuItems,
                                onFullWidth = false,
                                selectedColorItem = uiState.selectedColorTab,
                                populateEditColor = {
                                    ColorPickerDialog(
                                        onDismissRequest = { onEvent(PopupClosed) },
                                        onConfirmation = { colorAsLong, isCustomColor ->
                                            onEvent(
                                                CustomColorPickerConfirmed(
                                                    colorAsLong = colorAsLong,
                                                    isCustomColor = isCustomColor
                                                )
                                            )
                                        },
                                        selectedColor = uiState.customColor,
                                        allowCustomColors = true
                                    )
                                },
                                onChangeColor = { colorTab ->
                                    onEvent(OnTabChange(colorTabItem = colorTab))
                                },
                                changeColor = { profileItem ->
                                    onEvent(OnColorChange(colorTabItem = profileItem))
                                }

                            )

                            Spacer(modifier = Modifier.height(16.dp))
                            // Sends AddWidget; whether the button can be pressed comes from the
                            // state's isButtonEnabled.
                            Button(
                                modifier = Modifier
                                    .fillMaxWidth(), onClick = { onEvent(AddWidget) },
                                enabled = uiState.isButtonEnabled
                            ) {
                                Icon(
                                    modifier = Modifier
                                        .size(24.dp),
                                    painter = painterResource(id = R.drawable.ic_add),
                                    contentDescription = null
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(text = stringResource(id = R.string.add_widget))
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                } else {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    }
                }
            }

            is DataState.Error -> {
                // Keyed on the error state, so ShowErrorSnackbar is sent once when that state
                // enters composition and again only when an unequal error state replaces it, not
                // on every recomposition.
                LaunchedEffect(key1 = uiState.dataState) {
                    onEvent(ShowErrorSnackbar)
                }
            }
        }
    }

}

/**
 * Subclasses supply widgetProvider, which lists this provider's widget ids; onDisabled and
 * onReceive are final, so all subclasses share that handling.
 */
@TypeMarker
@SourceMarker
abstract class DataConsumptionWidget : AppWidgetProvider() {

    abstract fun widgetProvider(): WidgetProvider

    /**
     * The system creates the receiver itself, so these fields are not constructor arguments; they
     * stay unset until inject runs inside injectAndRun.
     */
    @Inject
    lateinit var dataUsageRepository: RemoteConfig

    @Inject
    lateinit var updater: DataConsumptionUpdater

    init {
        AppLogger.debug("Creating new ${javaClass.simpleName}")
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        injectAndRun {
            AppLogger.debug("onAppWidgetOptionsChanged called for data consumption widget with id $appWidgetId")
            super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        }
    }

    /**
     * After the base handling, every deleted id is removed from updater.widgets.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        injectAndRun {
            super.onDeleted(context, appWidgetIds)
            appWidgetIds.forEach { appWidgetId ->
                updater.widgets.remove(appWidgetId)
            }
        }
    }

    /**
     * Called when the last widget of this provider is removed; scheduleUpdates cancels the alarm
     * if the provider then reports no ids.
     */
    final override fun onDisabled(context: Context) {
        injectAndRun {
            scheduleUpdates(context)
        }
    }

    /**
     * The base call dispatches the standard widget broadcasts to onUpdate, onDeleted and the rest;
     * afterwards the two custom actions are checked, and any other action gets only the base
     * handling.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        injectAndRun {
            super.onReceive(context, intent)

            // The alarm's action refetches for every id the provider currently lists, not only ids
            // carried in the intent.
            if ("de.talvovio.ACTION_UPDATE_WIDGET" == intent.action) {
                val widgetIds = widgetProvider().getWidgetIds(context)
                fetchData(widgetIds.toList())
            } else if ("de.talvovio.ACTION_START_ALARM_MANAGER" == intent.action) {
                scheduleUpdates(context)
            }
        }
    }

    /**
     * Fetches for the given ids, then re-arms the alarm; because the same PendingIntent is reused,
     * the new alarm replaces the earlier one rather than adding a second.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        injectAndRun {
            fetchData(appWidgetIds.toList())
            scheduleUpdates(context)
        }
    }

    /**
     * The PendingIntent is built each time from the same class, action and request code, so cancel
     * and setInexactRepeating act on the one alarm set before.
     */
    fun scheduleUpdates(context: Context) {
        val provider = widgetProvider()
        val allWidgetsRemoved = provider.getWidgetIds(provider.context).isEmpty()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, javaClass)
        intent.action = "de.talvovio.ACTION_UPDATE_WIDGET"
        val broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        if (allWidgetsRemoved) {
            alarmManager.cancel(broadcast)
        } else {
            // The interval comes from a suspend call, so the alarm is armed asynchronously after
            // this method returns. AlarmManager takes the interval in milliseconds: 3,600,000
            // fires about an hour of elapsed time from now, then roughly hourly. ELAPSED_REALTIME
            // does not wake the device, so a broadcast due during sleep waits for the next wake.
            AppCoroutineScope.scope.launch {
                val interval = dataUsageRepository.updateInterval()
                alarmManager.setInexactRepeating(
                    AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + interval,
                    interval,
                    broadcast
                )
            }
        }
    }

    /**
     * A widget with no stored contract id maps to "-1"; toSet drops duplicates, so three widgets
     * where two share a contract give two ids in a single fetch call.
     */
    fun fetchData(widgetIds: List<Int>) {
        val contractIds = widgetIds.map { appWidgetId ->
            val options = AppWidgetManager.getInstance(updater.context).getAppWidgetOptions(appWidgetId)
            options.getString("contract id", "-1")
        }.toSet()

        AppLogger.debug("fetching new data for data consumption widgets with contractIds %s", contractIds.joinToString())
        updater.fetch(contractIds)
    }

    /**
     * Injects the fields if that has not happened yet, then runs [block]; any failure is logged.
     */
    fun injectAndRun(block: () -> Unit) {
        try {
            // Only updater is checked as the sign that inject has run, so re-entrant calls skip
            // injection, such as onReceive's base call reaching onUpdate.
            if (!this::updater.isInitialized) {
                ComponentContainer.get().inject(this)
            }
            block()
        } catch (e: Exception) {
            AppLogger.error(e, "Could not inject fields and update data consumption widget when receiving broadcast")
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
