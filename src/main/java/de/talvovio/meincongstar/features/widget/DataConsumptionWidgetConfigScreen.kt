/*
 * Implements the configuration screen shown when a data-consumption widget is placed, driven by
 * the view model's nextViewAction state. On apply, it writes the chosen colours, number and
 * contract into the widget's options bundle. It then pushes the options to AppWidgetManager and
 * broadcasts an update for that one widget id to the provider, so the widget renders at once.
 * Cancel and the apply path both finish the activity before navigating on.
 */
package de.talvovio.meincongstar.features.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.collectWithLifecycle
import de.talvovio.meincongstar.features.widget.compose.ConfigView
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.CloseScreen
import obfuscated.DoneDestination
import obfuscated.NavigationOptions
import obfuscated.RouteDestination
import obfuscated.ScreenEntry
import obfuscated.ScreenLifecycleOwner
import obfuscated.TitleText

class DataConsumptionWidgetConfigScreen(arguments: Bundle) : AbstractScreen(arguments) {

    private val viewModel by createViewModel(DataConsumptionWidgetConfigViewModel::class, null) {
        DataConsumptionWidgetConfigViewModel(args.getString("navArgument"))
    }

    /**
     * Holds 0 until onActivityCreated reads the real id from the arguments.
     */
    private var widgetId = 0
    /**
     * Reused across applies, so later applies overwrite the same keys in place.
     */
    private var options: Bundle = Bundle()

    override fun onActivityCreated(
        activity: ComponentActivity,
        lifecycleOwner: ScreenLifecycleOwner,
        backStackEntry: ScreenEntry
    ) {
        super.onActivityCreated(activity, lifecycleOwner, backStackEntry)

        // A missing argument gives INVALID_APPWIDGET_ID. A non-numeric string makes toInt throw.
        widgetId = (args.getString("widgetInstanceId")?.toInt() ?: AppWidgetManager.INVALID_APPWIDGET_ID)

        viewModel.nextViewAction.collectWithLifecycle(lifecycleOwner) { action ->
            when (action) {
                DataConsumptionWidgetConfigViewModel.NextViewAction.APPLY -> {
                    options.apply {
                        putInt("textColor", viewModel.textColor.selectedColor.value)
                        putInt("backgroundColor", viewModel.backgroundColor.selectedColor.value)
                        putInt("usedVolumeColor", viewModel.usedVolumeColor.selectedColor.value)
                        // A null msisdn or contract id is stored as null. The provider's
                        // getString("contract id", "-1") then falls back to "-1" when it reads the
                        // options.
                        putString("msisdn", viewModel.selectedContract.value?.msisdn)
                        // This key must match the one the provider reads in fetchNewData, or the
                        // widget refreshes with "-1".
                        putString("contract id", viewModel.selectedContract.value?.contractId)
                    }

                    // schedule widget update for widget to be updated immediately after config
                    val appWidgetManager = AppWidgetManager.getInstance(getActivity().applicationContext)
                    // The options are stored before the broadcast, so the provider's onUpdate
                    // already sees the new contract and colours.
                    appWidgetManager.updateAppWidgetOptions(widgetId, options)

                    val intent = Intent(
                        AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                        null,
                        getActivity(),
                        DataConsumptionWidgetProvider::class.java
                    )
                    // Only this widget's id is sent, so the updater is told about this widget
                    // alone.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,intArrayOf(widgetId))

                    getActivity().sendBroadcast(intent)
                    getActivity().finish()
                    getNavigator().navigate(DoneDestination(7, false), NavigationOptions(null))
                }
                DataConsumptionWidgetConfigViewModel.NextViewAction.CANCEL -> {
                    getActivity().finish()
                    getNavigator().navigate(CloseScreen(), NavigationOptions(null))
                }
                DataConsumptionWidgetConfigViewModel.NextViewAction.NAVIGATE_TO_CONTRACT_SELECTION -> {
                    getNavigator().navigate(RouteDestination("contracts", null), NavigationOptions(null))
                }
                DataConsumptionWidgetConfigViewModel.NextViewAction.NONE -> {
                    // nothing to do here
                }
            }
            // Resetting to NONE after each action means a re-collected or repeated value does not
            // re-run the same navigation or apply.
            viewModel.nextViewAction.value = DataConsumptionWidgetConfigViewModel.NextViewAction.NONE
        }
    }

    override fun onContinue() {
        // without a configured contract the user has to pick one first
        if (viewModel.widgetSettings.contractId.get() == "-1" && viewModel.contractProvider.canSelectContract()) {
            viewModel.nextViewAction.value =
                DataConsumptionWidgetConfigViewModel.NextViewAction.NAVIGATE_TO_CONTRACT_SELECTION
        }
        viewModel.proceed()
    }

    override fun onCancel() {
        // Uses the same finish-then-close sequence as the CANCEL action.
        getActivity().finish()
        getNavigator().navigate(CloseScreen(), NavigationOptions(null))
    }

    @Composable
    override fun ConfigContent() {
        ConfigView(viewModel = viewModel)
    }

    @Composable
    override fun TitleContent() {
        TitleText(R.string.data_consumption_widget_config_title)
    }
}
