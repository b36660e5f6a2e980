/*
 * Draws a single-bar data-consumption widget through the shared BaseWidget flow.
 * initializeWidgetInstances only wires the tap intent on every placed instance.
 * showDataInWidgetInstance fills the progress bar, and showErrorInWidgetInstance swaps the bar for
 * an error text. The two show methods toggle the same two views in opposite directions, so
 * whichever ran last decides what is visible, and each one sets the click intent again.
 */
package de.talvovio.meincongstar.features.widget

import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class SmallBarDataConsumptionWidget @Inject constructor(
    context: Context
) : BaseWidget(context) {
    // Only a single widget instance is reported as active

    override val providerClass: KClass<*> = SmallBarDataConsumptionWidgetProvider::class

    override val layoutId: Int = R.layout.small_bar_data_consumption_widget

    override fun getContractIds(): Set<String> {
        // Returns the one contract id "-1" as soon as any instance of this provider is placed, and
        // an empty set when none is.
        return if (getWidgetIds(context).isNotEmpty()) setOf("-1") else emptySet()
    }

    override fun initializeWidgetInstances(context: Context, intent: PendingIntent) {
        getWidgetIds(context).forEach { instanceId ->
            updateWidgetInstance(context, instanceId) { views, _ ->
                views.setOnClickPendingIntent(R.id.small_bar_data_consumption_widget, intent)
            }
        }
    }

    override fun showDataInWidgetInstance(
        context: Context,
        update: WidgetUpdate,
        instanceId: Int,
        intent: PendingIntent
    ) {
        // The error text from an earlier failed update is hidden first, because
        // showErrorInWidgetInstance made it visible and nothing else resets it.
        updateWidgetInstance(context, instanceId) { views, _ ->
            views.setViewVisibility(R.id.small_bar_data_consumption_widget_error_description, View.GONE)

            val progress = update.progress

            // A null progress hides the bar instead of showing an empty one.
            if (progress == null) {
                views.setViewVisibility(R.id.small_bar_data_consumption_widget_progress_bar, View.GONE)
            } else {
                views.setViewVisibility(R.id.small_bar_data_consumption_widget_progress_bar, View.VISIBLE)
                // Max is fixed at 100 and indeterminate is false, so progress is read as a share
                // of 100; for example 37 fills 37 of 100 steps.
                views.setProgressBar(R.id.small_bar_data_consumption_widget_progress_bar, 100, progress, false)
            }

            // Set again on each update so the rebuilt views keep opening the same intent.
            views.setOnClickPendingIntent(R.id.small_bar_data_consumption_widget, intent)

            // RemoteViews.setColorStateList exists only from API 31, so older devices keep the
            // layout's own tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The update's error flag picks the error color; otherwise the normal used-volume
                // color is used.
                @ColorRes val color = if (update.isError) R.color.error_color else R.color.talvovio_consumption_used
                val colorInt = ContextCompat.getColor(this.context, color)
                // The same list is passed for the light and the night variant, so the tint does
                // not change with the night theme.
                views.setColorStateList(
                    R.id.small_bar_data_consumption_widget_progress_bar,
                    "setProgressTintList",
                    ColorStateList.valueOf(colorInt),
                    ColorStateList.valueOf(colorInt),
                )
            }
        }
    }

    override fun showErrorInWidgetInstance(context: Context, error: WidgetError, instanceId: Int, intent: PendingIntent) {
        updateWidgetInstance(context, instanceId) { views, _ ->
            views.setTextViewText(R.id.small_bar_data_consumption_widget_error_description, error.shortText)
            views.setViewVisibility(R.id.small_bar_data_consumption_widget_error_description, View.VISIBLE)
            // Hiding the bar keeps a stale percentage from showing next to the error text.
            views.setViewVisibility(R.id.small_bar_data_consumption_widget_progress_bar, View.GONE)
            views.setOnClickPendingIntent(R.id.small_bar_data_consumption_widget, intent)
        }
    }
}
