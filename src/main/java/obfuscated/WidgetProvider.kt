/*
 * Serves as the base for home-screen widget providers. Subclasses supply the receiver class, the
 * layout and callbacks for data, error and plain updates. Each payload is either WidgetData or
 * WidgetError, and both expose a contract id through WidgetUpdate. The shared methods find the
 * widget ids bound to the receiver and rebuild one widget's views from its current options.
 */
package obfuscated

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import java.time.ZonedDateTime
import java.util.LinkedHashMap

@ImmutableModel
internal abstract class WidgetProvider(val context: Context) {

    companion object

    /**
     * The contract id is nullable here, but both data classes narrow it to non-null.
     */
    interface WidgetUpdate {
        val contractId: String?
    }

    @ImmutableModel
    data class WidgetData(
        override val contractId: String,
        val title: String?,
        val initialBytes: Long,
        val initialVolume: String,
        val usedBytes: Long,
        val remainingVolume: String,
        val remainingVolumeUnit: String?,
        val progressPercentage: Int?,
        val lowDataWarning: Boolean,
        val timestamp: ZonedDateTime?
    ) : WidgetUpdate

    @ImmutableModel
    data class WidgetError(
        override val contractId: String,
        val title: String?,
        val subTitle: String?,
        val shortText: String?,
        val msisdn: String?
    ) : WidgetUpdate

    /**
     * Pairs one payload with its click intent and an options map.
     */
    @ImmutableModel
    data class WidgetInstanceUpdate(
        val widgetUpdate: WidgetUpdate,
        val pendingIntent: PendingIntent,
        val options: LinkedHashMap<Any, Any>
    )

    abstract fun getReceiverClass(): ClassToken

    abstract fun getLayoutId(): Int

    abstract fun getWidgetClasses(): Set<Any>

    abstract fun onWidgetData(
        context: Context,
        widgetData: WidgetData,
        widgetId: Int,
        pendingIntent: PendingIntent
    )

    abstract fun onWidgetError(
        context: Context,
        widgetError: WidgetError,
        widgetId: Int,
        pendingIntent: PendingIntent
    )

    abstract fun onWidgetUpdate(context: Context, pendingIntent: PendingIntent)

    /**
     * Looks up ids through the receiver's component, so only widgets bound to that receiver are
     * returned.
     */
    fun getWidgetIds(context: Context): IntArray {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, ClassTokens.javaClassOf(getReceiverClass()))
        ) ?: IntArray(0)
    }

    /**
     * The callback fills fresh views using the widget's options bundle, and only afterwards are
     * the views pushed to the widget.
     */
    fun updateWidgetWithOptions(
        widgetId: Int,
        context: Context,
        oi: TwoArgFunction<RemoteViews, Bundle, Unit>
    ) {
        val instance = AppWidgetManager.getInstance(context)
        val appWidgetOptions = instance.getAppWidgetOptions(widgetId)

        // New views are built on every call, so the callback must set everything the layout needs.
        val widgetContent = RemoteViews(context.packageName, getLayoutId())
        oi.invoke(widgetContent, appWidgetOptions)
        // Sends the views only after the callback has filled them; changes made after this call
        // are not shown.
        instance.updateAppWidget(widgetId, widgetContent)
    }
}
