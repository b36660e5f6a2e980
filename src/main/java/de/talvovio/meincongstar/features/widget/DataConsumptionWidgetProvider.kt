package de.talvovio.meincongstar.features.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import de.talvovio.meincongstar.R
import javax.inject.Inject
import obfuscated.DataConsumptionWidgetDataStore

/**
 * App widget receiver of the data consumption widget. It keeps the stored widget
 * configurations in sync with the options of the placed widgets.
 */
class DataConsumptionWidgetProvider : BaseDataConsumptionWidgetProvider() {

    @Inject
    lateinit var dataStore: DataConsumptionWidgetDataStore

    @Inject
    lateinit var dataConsumptionWidget: DataConsumptionWidget

    override fun getDataProvider(): BaseWidget = dataConsumptionWidget

    /**
     * Applies the new options to the configuration of [appWidgetId], drops the configurations
     * of widgets that no longer exist and updates the widget.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // A missing store value starts from empty configs, which are then written back in full.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val dataConsumptionWidgetConfigs =
            dataStore.configs.value ?: DataConsumptionWidgetConfigs()
        val dataConsumptionWidgetConfig =
            dataConsumptionWidgetConfigs.getOrCreateConfig(context, appWidgetId)
        dataConsumptionWidgetConfig.apply {
            // A missing contract id is stored as "-1", not as blank. onUpdate therefore still
            // compares it against the widget options.
            this.contractId = newOptions.getString("contract id") ?: "-1"
            this.msisdn = newOptions.getString("msisdn") ?: ""
            textColor = newOptions.getInt("textColor", textColor)
            backgroundColor = newOptions.getInt("backgroundColor", backgroundColor)
            usedVolumeColor = newOptions.getInt("usedVolumeColor", usedVolumeColor)
        }
        // The live ids come from the provider. Configs of every widget not in that set are
        // dropped, not just configs touching appWidgetId.
        val currentWidgetIds = dataConsumptionWidget.getWidgetIds(context).toSet()
        dataConsumptionWidgetConfigs.configs.removeAll {
            it.widgetInstanceId !in currentWidgetIds
        }
        // Assigning the state is what persists the change. The in-place edits above only take
        // effect here.
        dataStore.configs.value = dataConsumptionWidgetConfigs

        // Only the widget whose options changed is redrawn.
        updater.onWidgetsUpdated(intArrayOf(appWidgetId))
    }

    /**
     * This method is called when the user deletes the widget.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val dataConsumptionWidgetConfigs =
            dataStore.configs.value ?: DataConsumptionWidgetConfigs()
        val deletedWidgetIds = appWidgetIds.toSet()
        dataConsumptionWidgetConfigs.configs.removeAll {
            it.widgetInstanceId in deletedWidgetIds
        }
        dataStore.configs.value = dataConsumptionWidgetConfigs
    }

    /**
     * Writes the stored configuration back into the options of every widget whose options
     * were lost or which has no colors yet, then drops the configurations of widgets that
     * no longer exist.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        val currentDataConsumptionWidgetConfigs =
            dataStore.configs.value ?: DataConsumptionWidgetConfigs()

        // Restore the widget options when their contract id differs from the stored one
        // or when no colors are set yet.
        for (appWidgetId in appWidgetIds) {
            val options = appWidgetManager.getAppWidgetOptions(appWidgetId)

            val widgetConfig =
                currentDataConsumptionWidgetConfigs.getOrCreateConfig(context, appWidgetId)

            var textColor = widgetConfig.textColor
            var backgroundColor = widgetConfig.backgroundColor
            var usedVolumeColor = widgetConfig.usedVolumeColor
            // All three colors being 0 counts as unconfigured. A single 0 color, such as a
            // transparent background, is kept as it is.
            val allColorsNotSet = textColor == 0 && backgroundColor == 0 && usedVolumeColor == 0

            // These theme defaults go only into the widget options. widgetConfig keeps its zero
            // colors until onAppWidgetOptionsChanged writes back the values from the options.
            if (allColorsNotSet) {
                textColor = context.getColor(R.color.on_background)
                backgroundColor = context.getColor(R.color.background)
                usedVolumeColor = context.getColor(R.color.talvovio_consumption_used)
            }

            // A blank stored contract id never counts as lost state. The fallback "contract id not
            // set" makes a missing option differ from any stored id.
            val widgetInstanceStateLost =
                !widgetConfig.contractId.isBlank() && widgetConfig.contractId != options.getString(
                    "contract id",
                    "contract id not set"
                )

            // Options are written only when needed, since updateAppWidgetOptions may trigger
            // onAppWidgetOptionsChanged again.
            if (widgetInstanceStateLost || allColorsNotSet) {
                options.apply {
                    putString("contract id", widgetConfig.contractId)
                    putString("msisdn", widgetConfig.msisdn)
                    putInt("textColor", textColor)
                    putInt("backgroundColor", backgroundColor)
                    putInt("usedVolumeColor", usedVolumeColor)
                }
                appWidgetManager.updateAppWidgetOptions(appWidgetId, options)
            }
        }

        // Drop the configurations of widgets that no longer exist.
        val currentWidgetIds = dataConsumptionWidget.getWidgetIds(context).toSet()
        // This runs once after the loop, so configs created by getOrCreateConfig for live widgets
        // stay.
        currentDataConsumptionWidgetConfigs.configs.removeAll {
            it.widgetInstanceId !in currentWidgetIds
        }
        dataStore.configs.value = currentDataConsumptionWidgetConfigs
    }
}
