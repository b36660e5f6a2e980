/*
 * Keeps widget configs in a list and returns the one for a widget instance, creating, storing and
 * returning a default config when none exists.
 */
package obfuscated

import android.content.Context
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfig

public data class DataConsumptionWidgetConfigs(
    val list: ArrayList<DataConsumptionWidgetConfig> = ArrayList()
)
{
    public fun getOrCreateWidgetConfig(
        context: Context,
        widgetInstanceId: Int
    ): DataConsumptionWidgetConfig
    {
        // If several configs share an id, the first one in the list wins.
        val existingConfig = list.firstOrNull { it.widgetInstanceId == widgetInstanceId }
        return existingConfig ?: run {
            // Colors are read from the context only when creating a config, so existing configs
            // keep their stored colors.
            val colorBackgroundVertical = context.getColor(R.color.on_background)
            val colorBackgroundLabels = context.getColor(R.color.background)
            val colorBackgroundVerticalRight = context.getColor(R.color.talvovio_consumption_used)

            val config = DataConsumptionWidgetConfig(
                widgetInstanceId = widgetInstanceId,
                contractId = "-1",
                backgroundColor = colorBackgroundLabels,
                textColor = colorBackgroundVertical,
                progressColor = colorBackgroundVerticalRight
            )
            // Storing the config makes later calls with the same id return this same instance.
            list.add(config)
            config
        }
    }
}
