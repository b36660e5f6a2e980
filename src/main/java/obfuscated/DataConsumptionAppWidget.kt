/*
 * Drives a home-screen data-consumption widget on top of WidgetProvider by supplying its layout,
 * its receiver class and the set of contract ids that have a widget config. A plain refresh only
 * attaches the click intent to each widget. Loaded data and errors are each wrapped in a
 * WidgetUpdateAction and passed to updateWidgetWithOptions. applyColors styles a RemoteViews from
 * a Bundle of color entries, using resource colors for any missing key.
 */
package obfuscated

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.injection.qualifiers.DateTime
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetConfig
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetProvider

import java.time.format.DateTimeFormatter
import javax.inject.Inject

@NotOptimized
@WidgetMarker
@GeneratedMarker
@DataClassAnnotation
class DataConsumptionAppWidget @Inject constructor(
    context: Context,
    dataConsumptionWidgetDataStore: DataConsumptionWidgetConfigs,
    @DateTime dateTimeFormatter: DateTimeFormatter
) : WidgetProvider(context) {
    @JvmField
    val dataStore: DataConsumptionWidgetConfigs = dataConsumptionWidgetDataStore

    @JvmField
    val dateFormatter: DateTimeFormatter = dateTimeFormatter

    @JvmField
    val layoutResId: Int = R.layout.data_consumption_widget

    /**
     * Resolved once at construction and returned by every getReceiverClass call.
     */
    @JvmField
    val providerClass: KClass<*> = Reflection.factory.getOrCreateKotlinClass(DataConsumptionWidgetProvider::class.java)

    /**
     * Collects the contractId of each config in the data store's current state. A null state or a
     * null config list gives an empty set, and duplicate ids collapse into one entry.
     */
    override fun getWidgetClasses(): Set<*> {
        val value = dataStore.state.value as DataConsumptionWidgetState?
        val configs: Any?
        if (value != null) {
            configs = value.configs
        } else {
            configs = null
        }
        val iterable = (configs ?: EmptyList.INSTANCE) as Iterable<*>
        // The list is presized to the collection's size, or to 10 when the iterable's size is not
        // known.
        val contractIds = ArrayList<Any?>(CollectionsKt.collectionSizeOrDefault(iterable, 10))
        for (config in iterable as Iterable<DataConsumptionWidgetConfig>) {
            contractIds.add(config.contractId)
        }
        return CollectionsKt.toSet(contractIds)
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getReceiverClass(): KClass<*> {
        return providerClass
    }

    override fun onWidgetUpdate(context: Context, pendingIntent: PendingIntent) {
        // Each widget id gets a new RemoteViews built from the layout with only the click intent
        // attached, so this path sets no text or colors.
        for (widgetId in getWidgetIds(context)) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(widgetId)
            val remoteViews = RemoteViews(context.packageName, getLayoutId())
            // Throws NullPointerException if the manager returns no options bundle for this widget
            // id; the bundle is not used further here.
            appWidgetOptions!!
            remoteViews.setOnClickPendingIntent(R.id.data_consumption_widget, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    override fun onWidgetData(context: Context, data: WidgetProvider.WidgetData, widgetId: Int, pendingIntent: PendingIntent) {
        // Loaded data is rendered through updateWidgetWithOptions, with the intent, this widget,
        // the data and the context packed into a WidgetUpdateAction.
        updateWidgetWithOptions(widgetId, context, WidgetUpdateAction(pendingIntent, this, data, context, 6))
    }

    override fun onWidgetError(context: Context, error: WidgetProvider.WidgetError, widgetId: Int, pendingIntent: PendingIntent) {
        // Errors take the same route as data, but the WidgetUpdateAction carries the error in
        // place of the data.
        updateWidgetWithOptions(widgetId, context, WidgetUpdateAction(pendingIntent, this, context, error, 5))
    }

    companion object {
        /**
         * Applies one text color to all six text views, tints the background image and, on API 31
         * and above, tints the progress bar. Each color comes from its bundle key or, if the key
         * is absent, from a resource default.
         */
        @JvmStatic
        fun applyColors(bundle: Bundle, context: Context, remoteViews: RemoteViews, showError: Boolean) {
            val textColor = bundle.getInt("textColor", context.getColor(R.color.on_background))
            remoteViews.setTextColor(R.id.data_consumption_widget_title, textColor)
            remoteViews.setTextColor(R.id.data_consumption_widget_remaining_volume, textColor)
            remoteViews.setTextColor(R.id.data_consumption_widget_remaining_volume_unit, textColor)
            remoteViews.setTextColor(R.id.data_consumption_widget_initial_volume, textColor)
            remoteViews.setTextColor(R.id.data_consumption_widget_subtitle, textColor)
            remoteViews.setTextColor(R.id.data_consumption_widget_timestamp, textColor)
            val backgroundColor = bundle.getInt("backgroundColor", context.getColor(R.color.widget_background))
            val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
            // Converting through HSV drops the alpha channel: HSVToColor always returns an opaque
            // color, so 0x80FF0000 becomes a 0xFFFF0000 filter.
            Color.colorToHSV(backgroundColor, hsv)
            // the background alpha is applied separately through setImageAlpha
            val filterColor = Color.HSVToColor(hsv)
            remoteViews.setInt(R.id.data_consumption_widget_bg, "setColorFilter", filterColor)
            remoteViews.setImageViewResource(R.id.data_consumption_widget_bg, R.drawable.border_widget)
            // Color.alpha gives a value from 0 to 255; for 0x80FF0000 that is 128, which fits the
            // range setImageAlpha takes.
            remoteViews.setInt(R.id.data_consumption_widget_bg, "setImageAlpha", Color.alpha(backgroundColor))
            // Below API 31 the progress bar is left with the colors from its layout.
            if (Build.VERSION.SDK_INT >= 31) {
                // In an error state the error color always replaces the bundle's usedVolumeColor.
                val color = if (showError) context.getColor(R.color.error_color) else bundle.getInt("usedVolumeColor", context.getColor(R.color.talvovio_consumption_used))
                // The same color is passed for both color-state-list arguments.
                androidx.core.widget.b.a(remoteViews, R.id.data_consumption_widget_progress_bar, ColorStateList.valueOf(color), ColorStateList.valueOf(color))
            }
        }
    }
}
