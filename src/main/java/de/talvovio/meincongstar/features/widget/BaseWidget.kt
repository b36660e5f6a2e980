package de.talvovio.meincongstar.features.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import java.time.ZonedDateTime
import kotlin.reflect.KClass

/**
 * A kind of home-screen widget: its AppWidgetProvider class, its layout, and how one placed
 * instance shows data or an error. Written from its callers (the widgets and the updater).
 */
abstract class BaseWidget(val context: Context) {

    sealed interface WidgetContent {
        val contractId: String
    }

    data class WidgetUpdate(
        override val contractId: String,
        val title: String?,
        val totalVolume: Long,
        val initialVolume: String,
        val usedVolume: Long,
        val remainingVolume: String,
        val remainingVolumeUnit: String?,
        val progress: Int?,
        val isError: Boolean,
        val timestamp: ZonedDateTime?,
    ) : WidgetContent

    data class WidgetError(
        override val contractId: String,
        val title: String?,
        val subtitle: String?,
        val shortText: String?,
        val msisdn: String?,
    ) : WidgetContent

    data class RenderedWidget(
        val content: WidgetContent,
        val pendingIntent: PendingIntent,
        val options: Map<String, Any?>,
    )

    abstract val providerClass: KClass<*>

    abstract val layoutId: Int

    /** The contract ids the placed instances show ("-1": the selected contract). */
    abstract fun getContractIds(): Set<String>

    abstract fun initializeWidgetInstances(context: Context, pendingIntent: PendingIntent)

    abstract fun showDataInWidgetInstance(context: Context, update: WidgetUpdate, widgetId: Int, pendingIntent: PendingIntent)

    abstract fun showErrorInWidgetInstance(context: Context, error: WidgetError, widgetId: Int, pendingIntent: PendingIntent)

    fun getWidgetIds(context: Context): IntArray =
        AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, providerClass.java)) ?: IntArray(0)

    /** Builds fresh views of [layoutId], lets [block] fill them and replaces the instance's views. */
    fun updateWidgetInstance(context: Context, widgetId: Int, block: (RemoteViews, Bundle) -> Unit) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        val views = RemoteViews(context.packageName, layoutId)
        block(views, options)
        appWidgetManager.updateAppWidget(widgetId, views)
    }
}
