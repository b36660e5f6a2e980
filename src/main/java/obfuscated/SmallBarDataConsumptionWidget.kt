/*
 * Drives a home-screen widget built from the small bar data consumption layout and its provider
 * class. An update loops over every widget id, builds RemoteViews from getLayoutId and sets the
 * given PendingIntent as the click action on the widget's root view. The data and error callbacks
 * each hand a single widget id to updateWidgetWithOptions together with an updater object.
 */
package obfuscated

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.widget.SmallBarDataConsumptionWidgetProvider
import kotlin.reflect.KClass

/**
 * Widget with a bar showing the data consumption.
 */
@RuntimeMarker2
@TypeScopeMarker
@GeneratedMarker
@CompiledMarker
class SmallBarDataConsumptionWidget @ElementMarker constructor(
    @AppContextQualifier context: Context
) : WidgetProvider(context) {

    val layoutResId: Int = R.layout.small_bar_data_consumption_widget
    val providerClass: KClass<SmallBarDataConsumptionWidgetProvider> =
        SmallBarDataConsumptionWidgetProvider::class

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun getWidgetClasses(): Set<String> {
        // Returns the one-element set "-1" while at least one widget id exists, and an empty set
        // when there is none.
        return if (getWidgetIds(context).isNotEmpty()) {
            setOf("-1")
        } else {
            emptySet()
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun getReceiverClass(): KClass<*> {
        return providerClass
    }

    override fun onWidgetUpdate(context: Context, intent: PendingIntent) {

        getWidgetIds(context).forEach { itemIndex ->
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val appWidgetOptions = appWidgetManager.getAppWidgetOptions(itemIndex)

            val remoteViews = RemoteViews(
                /* packageName = */ context.packageName,
                /* layoutId = */ getLayoutId()
            )
            // Throws NullPointerException when the manager returns no options for this id, which
            // ends the loop for the remaining ids.
            appWidgetOptions!!

            remoteViews.setOnClickPendingIntent(R.id.small_bar_data_consumption_widget, intent)

            // Replaces this widget's whole view with these RemoteViews, so the click handler set
            // above is the only change it gets.
            appWidgetManager.updateAppWidget(itemIndex, remoteViews)
        }
    }

    override fun onWidgetData(
        context: Context,
        data: WidgetProvider.WidgetData,
        itemIndex: Int,
        pendingIntent: PendingIntent
    ) {
        updateWidgetWithOptions(itemIndex, context, WidgetDataUpdater(28, data, pendingIntent, this))
    }

    override fun onWidgetError(
        context: Context,
        error: WidgetProvider.WidgetError,
        itemIndex: Int,
        intent: PendingIntent
    ) {
        updateWidgetWithOptions(
            appWidgetId = itemIndex,
            context = context,
            action = WidgetErrorUpdater(
                error,
                intent,
                0
            )
        )
    }
}
