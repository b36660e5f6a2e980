/*
 * Draws data consumption figures or an error state into each home-screen instance of this widget,
 * using BaseWidget's getWidgetIds and updateWidgetInstance to reach each instance's RemoteViews
 * and options bundle. The contract IDs come from the configs held in the widget data store. Each
 * render sets the click intent and toggles views by content and by the instance's reported maximum
 * height. It then applies colors that the options bundle may override. The data and error paths
 * each reset the visibilities the other one changes, so either one can follow the other.
 */
package de.talvovio.meincongstar.features.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.injection.qualifiers.DateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass
import obfuscated.DataConsumptionWidgetDataStore

@Singleton
class DataConsumptionWidget @Inject constructor(
    context: Context,
    private val dataConsumptionWidgetDataStore: DataConsumptionWidgetDataStore,
    @DateTime private val dateTimeFormatter: DateTimeFormatter,
) : BaseWidget(context) {
    override val layoutId = R.layout.data_consumption_widget
    override val providerClass: KClass<*> = DataConsumptionWidgetProvider::class

    /**
     * Mapping into a set merges duplicate contract IDs across configs. It returns an empty set
     * when the store has no value yet or holds no config list.
     */
    override fun getContractIds(): Set<String> {
        return dataConsumptionWidgetDataStore.configs.value?.configs?.mapTo(mutableSetOf()) {
            it.contractId
        } ?: setOf()
    }

    /**
     * Only attaches the click intent to each existing instance and leaves all texts and
     * visibilities as they were.
     */
    override fun initializeWidgetInstances(context: Context, pendingIntent: PendingIntent) {
        val widgetIds = getWidgetIds(context)
        widgetIds.forEach {
            updateWidgetInstance(context, it) { appWidgetView, options ->
                appWidgetView.setOnClickPendingIntent(R.id.data_consumption_widget, pendingIntent)
            }
        }
    }

    override fun showDataInWidgetInstance(context: Context, update: WidgetUpdate, widgetId: Int, pendingIntent: PendingIntent,) {
        updateWidgetInstance(context, widgetId) { appWidgetView, options ->
            val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            // Undoes the error path, which may have shown the subtitle and hidden the value views
            // below.
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_subtitle, GONE)

            appWidgetView.setViewVisibility(R.id.data_consumption_widget_remaining_volume, VISIBLE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_remaining_volume_unit, VISIBLE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_initial_volume, VISIBLE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, VISIBLE)

            appWidgetView.setOnClickPendingIntent(R.id.data_consumption_widget, pendingIntent)
            appWidgetView.setTextViewText(R.id.data_consumption_widget_title, update.title)
            appWidgetView.setTextViewText(R.id.data_consumption_widget_remaining_volume, update.remainingVolume)
            appWidgetView.setTextViewText(R.id.data_consumption_widget_remaining_volume_unit, update.remainingVolumeUnit)
            // The bar's maximum is 100, so progress is read as a percentage; for example, 40 fills
            // two fifths of the bar.
            if (update.progress == null) {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_progress_bar_container, GONE)
            } else {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_progress_bar_container, VISIBLE)
                appWidgetView.setProgressBar(R.id.data_consumption_widget_progress_bar, 100, update.progress, false)
            }

            //Show max supported text content depending on available screen height
            if (height < DataConsumptionWidget.MIN_HEIGHT_LARGE_VIEW) {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, GONE)
            } else {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, VISIBLE)
            }

            // The initial volume is inserted into a string resource rather than shown on its own.
            appWidgetView.setTextViewText(
                R.id.data_consumption_widget_initial_volume, context.getString(
                    R.string.data_consumption_widget_initial_volume,
                    update.initialVolume
                )
            )

            // Set last update time, hide if there is none
            if (update.timestamp == null) {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, INVISIBLE)
            } else {
                appWidgetView.setTextViewText(
                    R.id.data_consumption_widget_timestamp, this.context.resources.getString(
                        R.string.data_consumption_widget_timestamp_title,
                        dateTimeFormatter.format(update.timestamp)
                    )
                )
            }

            // isError switches the progress tint to the error color, but only on Android 12 and
            // later.
            applyThemeColors(options, context, appWidgetView, update.isError)
        }
    }

    /**
     * Uses the same colors as the data path, hides every value view, and shows only the title plus
     * an optional subtitle.
     */
    override fun showErrorInWidgetInstance(context: Context, error: WidgetError, widgetId: Int, pendingIntent: PendingIntent) {
        updateWidgetInstance(context, widgetId) { appWidgetView, options ->
            appWidgetView.setOnClickPendingIntent(R.id.data_consumption_widget, pendingIntent)

            val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

            //Show max supported text content depending on available screen height
            if (height < DataConsumptionWidget.MIN_HEIGHT_LARGE_VIEW) {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, GONE)
            } else {
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, VISIBLE)
            }
            applyThemeColors(options, context, appWidgetView, forceErrorColor = false)

            // Configure error appearance
            appWidgetView.setTextViewText(R.id.data_consumption_widget_title, error.title)
            // Without a subtitle, its visibility is not changed here and stays as the previous
            // render left it.
            if (error.subtitle != null) {
                appWidgetView.setTextViewText(R.id.data_consumption_widget_subtitle, error.subtitle)
                appWidgetView.setViewVisibility(R.id.data_consumption_widget_subtitle, VISIBLE)
            }
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_remaining_volume, GONE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_remaining_volume_unit, GONE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_initial_volume, GONE)
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_progress_bar_container, GONE)
            // This overrides the height-based timestamp visibility set above, so error renders
            // never show a timestamp.
            appWidgetView.setViewVisibility(R.id.data_consumption_widget_timestamp, GONE)
        }
    }

    companion object {
        /**
         * Threshold in dp, compared with OPTION_APPWIDGET_MAX_HEIGHT.
         */
        private const val MIN_HEIGHT_LARGE_VIEW = 180

        /**
         * The optional int keys textColor, backgroundColor and usedVolumeColor in the options
         * bundle override the resource colors. Missing keys fall back to those resources.
         */
        private fun applyThemeColors(
            options: Bundle, context: Context, remoteViews: RemoteViews,
            forceErrorColor: Boolean,
        ) {
            // Set all text to the foreground color
            val foregroundColor = options.getInt("textColor", context.getColor(R.color.on_background))
            remoteViews.setTextColor(
                R.id.data_consumption_widget_title,
                foregroundColor
            )
            remoteViews.setTextColor(
                R.id.data_consumption_widget_remaining_volume,
                foregroundColor
            )
            remoteViews.setTextColor(
                R.id.data_consumption_widget_remaining_volume_unit,
                foregroundColor
            )
            remoteViews.setTextColor(
                R.id.data_consumption_widget_initial_volume,
                foregroundColor
            )
            remoteViews.setTextColor(
                R.id.data_consumption_widget_subtitle,
                foregroundColor
            )
            remoteViews.setTextColor(
                R.id.data_consumption_widget_timestamp,
                foregroundColor
            )

            // Tint the background.
            val backgroundColor = options.getInt(
                "backgroundColor",
                context.getColor(R.color.widget_background)
            )
            // The HSV round trip drops alpha, because HSVToColor without an alpha argument returns
            // an opaque color. Transparency is applied separately through setImageAlpha. For
            // example, a background of 0x80FFFFFF gives an opaque white filter with an image alpha
            // of 128.
            val hsv = floatArrayOf(0f, 0f, 0f)
            Color.colorToHSV(backgroundColor, hsv)
            remoteViews.setInt(
                R.id.data_consumption_widget_bg, "setColorFilter", Color.HSVToColor(hsv)
            )
            // The border drawable is set after the color filter and alpha calls on the same view.
            remoteViews.setImageViewResource(R.id.data_consumption_widget_bg, R.drawable.border_widget)
            remoteViews.setInt(R.id.data_consumption_widget_bg, "setImageAlpha", Color.alpha(backgroundColor))

            // The RemoteViews overload that takes two color lists needs API 31. The same color is
            // passed for light and dark mode, and older versions keep the layout's own tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val usedVolumeColor = if (forceErrorColor) {
                    context.getColor(R.color.error_color)
                } else {
                    options.getInt("usedVolumeColor", context.getColor(R.color.talvovio_consumption_used))
                }
                remoteViews.setColorStateList(
                    R.id.data_consumption_widget_progress_bar,
                    "setProgressTintList",
                    ColorStateList.valueOf(usedVolumeColor),
                    ColorStateList.valueOf(usedVolumeColor),
                )
            }
        }
    }
}
