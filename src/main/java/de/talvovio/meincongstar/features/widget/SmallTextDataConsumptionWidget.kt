/*
 * Shows the remaining data volume as number and unit text in a small widget, following the same
 * BaseWidget flow as the bar variant: wire the tap intent, then either fill the values or show an
 * error text. showDataInWidgetInstance formats the volume first and stores in compactVolume
 * whether the number is four characters long. Only then does it ask isCompactScreen which of two
 * parallel view sets, small or regular, to fill. Because the class is a singleton, compactVolume
 * keeps the value of the latest update across all instances and later calls.
 */
package de.talvovio.meincongstar.features.widget

import android.app.PendingIntent
import android.content.Context
import android.view.View
import de.talvovio.meincongstar.R
import kotlin.reflect.KClass
import obfuscated.VolumeFormatter
import obfuscated.df
import javax.inject.Inject
import javax.inject.Singleton

@df
@Singleton
class SmallTextDataConsumptionWidget @Inject constructor(
    context: Context
) : BaseWidget(context) {
    // Only a single widget instance is reported as active

    override val providerClass: KClass<*> = SmallTextDataConsumptionWidgetProvider::class

    override val layoutId: Int = R.layout.small_text_data_consumption_widget

    /**
     * Written by showDataInWidgetInstance and read by isCompactScreen; true forces the small text
     * views whatever the screen shape.
     */
    var compactVolume = false

    override fun getContractIds(): Set<String> {
        // Any placed instance yields the single contract id "-1"; no placed instance yields an
        // empty set.
        return if (getWidgetIds(context).isNotEmpty()) setOf("-1") else emptySet()
    }

    override fun initializeWidgetInstances(context: Context, intent: PendingIntent) {
        getWidgetIds(context).forEach { instanceId ->
            updateWidgetInstance(context, instanceId) { views, _ -> views.setOnClickPendingIntent(R.id.small_text_data_consumption_widget, intent) }
        }
    }

    override fun showDataInWidgetInstance(
        context: Context,
        update: WidgetUpdate,
        instanceId: Int,
        intent: PendingIntent
    ) {
        updateWidgetInstance(context, instanceId) { views, _ ->
            views.setViewVisibility(R.id.small_text_data_consumption_widget_error_desciption, View.GONE)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_value_container, View.VISIBLE)

            val totalVolume = update.totalVolume
            // The remaining volume is shown in the unit chosen for the total volume
            val unitSize = VolumeFormatter(12, totalVolume, 0L, false, 0).unitSize
            // Nothing clamps this value, so usage above the total gives a negative remaining
            // volume.
            val remainingVolume = totalVolume - update.usedVolume
            // The first argument is 2 below 10737418240 and 1 otherwise, and the last flag is true
            // above 1073741824. For example, total 5000000000 and used 1000000000 give remaining
            // 4000000000, so 2 and true.
            val formatter = VolumeFormatter(
                if (remainingVolume < 10737418240L) 2 else 1,
                remainingVolume,
                unitSize,
                remainingVolume > 1073741824L
            )
            val volume = formatter.volume()
            val unit = formatter.unit()

            // Must run before the isCompactScreen calls below, which read this flag.
            compactVolume = volume.length == 4

            // Both values come from the same check, so exactly one of the two view sets is
            // visible.
            val smallVisibility = if (isCompactScreen()) View.VISIBLE else View.GONE
            val regularVisibility = if (isCompactScreen()) View.GONE else View.VISIBLE

            views.setViewVisibility(R.id.small_text_data_consumption_widget_volume_small, smallVisibility)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_unit_small, smallVisibility)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_appendix_small, smallVisibility)

            views.setViewVisibility(R.id.small_text_data_consumption_widget_volume, regularVisibility)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_unit, regularVisibility)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_appendix, regularVisibility)

            // Only the visible set gets new text; the hidden set keeps whatever it showed before.
            if (isCompactScreen()) {
                views.setTextViewText(R.id.small_text_data_consumption_widget_volume_small, volume)
                views.setTextViewText(R.id.small_text_data_consumption_widget_unit_small, unit)
            } else {
                views.setTextViewText(R.id.small_text_data_consumption_widget_volume, volume)
                views.setTextViewText(R.id.small_text_data_consumption_widget_unit, unit)
            }

            views.setOnClickPendingIntent(R.id.small_text_data_consumption_widget, intent)
        }
    }

    override fun showErrorInWidgetInstance(context: Context, error: WidgetError, instanceId: Int, intent: PendingIntent) {
        updateWidgetInstance(context, instanceId) { views, _ ->
            views.setTextViewText(R.id.small_text_data_consumption_widget_error_desciption, error.shortText)
            views.setViewVisibility(R.id.small_text_data_consumption_widget_error_desciption, View.VISIBLE)
            // Hiding the whole value container covers both the small and the regular text views.
            views.setViewVisibility(R.id.small_text_data_consumption_widget_value_container, View.GONE)
            views.setOnClickPendingIntent(R.id.small_text_data_consumption_widget, intent)
        }
    }

    /**
     * Chooses small or regular text from the screen's width-to-height ratio in dp. Because &&
     * binds tighter than ||, compactVolume alone returns true. For example, 360 by 800 dp gives
     * 0.45, not above 0.52, so false; 412 by 732 gives about 0.563 with width at most 412, so
     * true; 600 by 700 gives about 0.857 with width at most 600, so true; 700 by 1000 gives 0.7,
     * in neither band, so false.
     */
    fun isCompactScreen(): Boolean {
        val displayMetrics = context.resources.displayMetrics

        val (dpHeight, dpWidth) = Pair(
            displayMetrics.heightPixels / displayMetrics.density,
            displayMetrics.widthPixels / displayMetrics.density
        )

        val ratio = (dpWidth) / (dpHeight)

        return compactVolume || ratio > 0.52 &&
                ((ratio <= 0.65 && dpWidth <= 412) ||
                (ratio > 0.8 && dpWidth <= 600))
    }
}
