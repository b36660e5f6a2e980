/*
 * Keeps widget configs in a list keyed by widgetInstanceId, adds or prunes them by widget ids, and
 * turns the whole set into JSON with the injected Gson.
 */
package de.talvovio.meincongstar.features.widget

import android.content.Context
import com.google.gson.Gson
import de.talvovio.injection.Injector

data class DataConsumptionWidgetConfigs(
    val configs: ArrayList<DataConsumptionWidgetConfig> = arrayListOf()
) {
    fun getOrCreateConfig(context: Context, id: Int): DataConsumptionWidgetConfig {
        // An unknown id gets a new config with every color 0, added to the list, so a second call
        // returns the same entry.
        return configs.find { it.widgetInstanceId == id }
            ?: DataConsumptionWidgetConfig(widgetInstanceId = id, backgroundColor = 0, textColor = 0, usedVolumeColor = 0).also { configs.add(it) }
    }

    fun removeConfigsFor(toRemove: IntArray) {
        val set = toRemove.toSet()
        configs.removeAll { config -> config.widgetInstanceId in set }
    }

    /**
     * Drops each config whose id is not in the array, and an empty array clears them all.
     */
    fun retainConfigsFor(existingWidgetIds: IntArray) {
        val set = existingWidgetIds.toSet()
        configs.retainAll { config -> config.widgetInstanceId in set }
    }

    fun toJson(): String {
        return Injector.get().get<Gson>().toJson(this)
    }
}
