package de.talvovio.meincongstar.features.widget

import android.content.Context
import com.google.gson.Gson
import de.talvovio.injection.Injector

data class DataConsumptionWidgetConfigs(
    private val list: ArrayList<DataConsumptionWidgetConfig>
) {
    /**
     * Creates and stores a config on first access, so repeated calls for one id return the same
     * instance.
     */
    fun getOrCreateConfig(context: Context, id: Int): DataConsumptionWidgetConfig {
        return list.find { it.widgetId == id }
            ?: WidgetConfigFactory.create(context, id).also { list.add(it) }
    }

    /**
     * The ids go into a set so each config check is a constant-time lookup.
     */
    fun removeConfigsFor(toRemove: IntArray) {
        val set = toRemove.toSet()
        list.removeAll { config -> config.widgetId in set }
    }

    /**
     * Drops configs for widgets that no longer exist.
     */
    fun retainConfigsFor(existingWidgetIds: IntArray) {
        val set = existingWidgetIds.toSet()
        list.retainAll { config -> config.widgetId in set }
    }

    fun toJson(): String {
        return Injector.get().require<Gson>().toJson(this)
    }
}
