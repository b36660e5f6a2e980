/*
 * Renders the small text data-consumption home-screen widget with RemoteViews on top of
 * WidgetProvider, which supplies widget ids and updateWidgetWithOptions. onWidgetUpdate only
 * attaches the click intent to every placed widget. onWidgetData fills in the title, remaining
 * volume and unit, and hides the loading view. onWidgetError shows a network or login message and
 * hides the volume. Each path builds a fresh RemoteViews from the layout and pushes it through
 * AppWidgetManager, so views not set in that call show the layout defaults. isTabletLayout
 * separately classifies the screen from its dp size.
 */
package obfuscated

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.widget.SmallTextDataConsumptionWidgetProvider

/**
 * Provides the widget data update after successful data request for small-text consumption widget.
 */
class SmallTextWidgetUpdater(context: Context) : WidgetProvider(context) {

    private val layoutRes = R.layout.small_text_data_consumption_widget

    private val widgetClass: ClassToken =
        ReflectionFactory.classToken(SmallTextDataConsumptionWidgetProvider::class.java)

    /**
     * Any placed widget yields the single placeholder "-1" instead of real class names, and no
     * widgets yield an empty set.
     */
    override fun getWidgetClasses(): Set<String> {
        return if (getWidgetIds(context).isEmpty()) {
            emptySet()
        } else {
            setOf("-1")
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun getReceiverClass(): ClassToken {
        return widgetClass
    }


    /**
     * Setup action intent for the clicking for all appropriate widget-data state cases
     * @param context
     * @param openAppIntent contains provided intent to perform click action in widget
     */
    override fun onWidgetUpdate(context: Context, openAppIntent: PendingIntent) {
        // Every widget id gets its own RemoteViews with only the click intent set on the root view
        // id, so all text stays as the layout defines it.
        getWidgetIds(context).forEach { widgetId ->
            val appWidgetManager = AppWidgetManager.getInstance(context)

            val options = appWidgetManager.getAppWidgetOptions(widgetId)

            val views = RemoteViews(context.packageName, getLayoutId())

            views.setOnClickPendingIntent(
                R.id.small_text_data_consumption_widget,
                openAppIntent
            )
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    override fun onWidgetData(
        context: Context,
        widgetData: WidgetProvider.WidgetData,
        appWidgetId: Int,
        openAppIntent: PendingIntent
    ) {
        // The lambda's appWidgetId parameter shadows the outer one and is the id that gets
        // updated. The unit text gets a suffix only when isLastValue is set: a space, then the
        // timestamp in the short date format, uppercased. Otherwise the unit stands alone, such as
        // "GB". Loading is hidden, and the value and last-update info are made visible.
        updateWidgetWithOptions(
            appWidgetId = appWidgetId,
            context,
            appWidgetUpdate = { options, appWidgetId ->
                val views = RemoteViews(context.packageName, R.layout.small_text_data_consumption_widget)
                val widgetData = widgetData
                val propertyData = widgetData.propertyData

                views.setTextViewText(R.id.widget_title, propertyData.title)

                views.setOnClickPendingIntent(
                    R.id.small_text_data_consumption_widget,
                    openAppIntent
                )

                views.setViewVisibility(R.id.widget_loading, View.GONE)

                // save date string if we use the last value
                val lastUpdate = if (widgetData.isLastValue) {
                    " ${Dates.SHORT_DATE_FORMATTER.format(widgetData.timestamp).uppercase()}"
                } else {
                    ""
                }

                views.setTextViewText(
                    R.id.widget_stored_volume_unit,
                    "${widgetData.formattedRemainingValue.unit}${lastUpdate}"
                )

                views.setTextViewText(
                    R.id.widget_stored_volume_value,
                    "${widgetData.formattedRemainingValue.volume}"
                )

                views.setViewVisibility(R.id.widget_stored_volume_last_update_info, View.VISIBLE)
                views.setViewVisibility(R.id.widget_stored_volume_value, View.VISIBLE)

                AppWidgetManager.getInstance(context)
                    .updateAppWidget(appWidgetId, views)
            }
        )
    }

    override fun onWidgetError(
        context: Context,
        widgetError: WidgetProvider.WidgetError,
        appWidgetId: Int,
        openAppIntent: PendingIntent
    ) {
        // The error view is built from scratch. The last-update info view gets the localized
        // message for NETWORK_ERROR or NOT_LOGGED_IN, the value view is hidden, and the click
        // still fires openAppIntent.
        updateWidgetWithOptions(
            appWidgetId = appWidgetId,
            context,
            appWidgetUpdate = { options, appWidgetId ->
                AppWidgetManager.getInstance(context)
                    .updateAppWidget(
                        appWidgetId,
                        RemoteViews(context.packageName, layoutRes).apply {
                            when (widgetError) {
                                WidgetProvider.WidgetError.NETWORK_ERROR -> setTextViewText(
                                    R.id.widget_stored_volume_last_update_info,
                                    Providers.t().getString(R.string.error_network)
                                )

                                WidgetProvider.WidgetError.NOT_LOGGED_IN -> setTextViewText(
                                    R.id.widget_stored_volume_last_update_info,
                                    Providers.t().getString(R.string.error_not_logged_in)
                                )
                            }

                            setViewVisibility(R.id.widget_stored_volume_value, View.GONE)

                            setOnClickPendingIntent(
                                R.id.small_text_data_consumption_widget,
                                openAppIntent
                            )
                        },
                    )
            },
        )
    }

    /**
     * When true, isTabletLayout returns true regardless of screen size.
     */
    private var forceLargeLayout = false

    /**
     * Determines if the layout should be applied for large screen
     */
    fun isTabletLayout(): Boolean {
        // Pixels are divided by density to get dp, so a 1080x2400 px screen at density 3 becomes
        // 360x800 dp.
        val displayMetrics = context.resources.displayMetrics
        val (screenHeight, screenWidth) = with(displayMetrics) {
            Pair(heightPixels / density, widthPixels / density)
        }

        // The ratio is width over height, so portrait screens give values below 1.
        val screenSizeRatio = screenWidth / screenHeight

        // Branches are checked in order. 360x800 dp gives 0.45 and is rejected first. 411x731
        // gives about 0.56 with width up to 412, so true. 550x600 gives about 0.92 with width up
        // to 600, so true. 600x960 gives 0.625 but is wider than 412, so it falls through to
        // false.
        val shouldApplayTabletLayout = when {
            forceLargeLayout -> true
            screenSizeRatio <= 0.52 -> false
            screenSizeRatio <= 0.65 && screenWidth <= 412 -> true
            screenSizeRatio > 0.8 && screenWidth <= 600 -> true
            else -> false
        }
        return shouldApplayTabletLayout
    }

    companion object {
        private const val UNSET_VALUE = 0
    }

    data class FormattedRemainingValue(
        val volume: String,
        val unit: String
    )
}
