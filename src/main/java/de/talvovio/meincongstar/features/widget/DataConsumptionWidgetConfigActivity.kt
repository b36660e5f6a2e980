package de.talvovio.meincongstar.features.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/**
 * Configuration activity of the data consumption widget. It returns the widget id as
 * result, finishes right away and then posts a follow-up action for the configured widget.
 */
class DataConsumptionWidgetConfigActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extras bundle or a missing key both fall back to DEFAULT_WIDGET_ID.
        val id = intent.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            DEFAULT_WIDGET_ID
        ) ?: DEFAULT_WIDGET_ID

        val resultValue = Intent().apply { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id) }

        // Without a valid widget id the widget placement is cancelled
        if (id == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The activity is finished on this path as well.
            setResult(RESULT_CANCELED, resultValue)
            finish()
            return
        }
        setResult(RESULT_OK, resultValue)

        // The activity finishes before the update is posted. The posted lambda still runs
        // afterwards and sends the broadcast through this context.
        finish()

        // The update broadcast is delayed by ACTIVITY_WAIT_TIME milliseconds, which is 1.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Ask the widget provider to update the configured widget
                sendBroadcast(
                    Intent(this, DataConsumptionWidgetProvider::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
                    }
                )
            }, ACTIVITY_WAIT_TIME.toLong()
        )
    }

    companion object {
        /**
         * The value is in milliseconds, as passed to postDelayed.
         */
        private const val ACTIVITY_WAIT_TIME = 1
        private const val DEFAULT_WIDGET_ID = 0
    }
}
