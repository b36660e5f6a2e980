/*
 * Drives the data consumption widgets through Robolectric's AppWidgetManager shadow against the
 * StandIn backend, which is started once for the class and stopped after it. Each widget test logs
 * in and loads contract C-9001 first. It then creates the widget through the shadow and turns the
 * main looper until the rendered views show values, and checks their texts and progress. The
 * configuration test needs no login: it checks the activity's result, the update broadcast it
 * sends, and the cancel path without a widget id.
 */
package de.talvovio.meincongstar.features.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.testing.StandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A data consumption widget placed on the home screen, bound to the selected contract,
 * shows the contract's data consumption from the stand-in (WidgetInitializer starts the updater);
 * the small text and small bar widgets show its remaining volume and the share used.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetJobTest {

    companion object {
        /**
         * Starts the backend before the first test's application is created, as StandIn requires;
         * stop clears it again after the last test of the class.
         */
        @BeforeClass @JvmStatic fun start() { StandIn.start() }
        @AfterClass @JvmStatic fun stop() = StandIn.stop()
    }

    @Test
    fun placedWidgetShowsTheDataConsumptionOfTheSelectedContract() {
        assertTrue(StandIn.logIn())
        // await blocks this thread until the selection and load have finished, so the contract is
        // in place before the widget is created.
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)

        // The launcher places the widget (its first update), then the configuration binds it to
        // the selected contract ("-1") and the system tells the provider the new options.
        val id = shadowOf(manager).createWidget(DataConsumptionWidgetProvider::class.java, R.layout.data_consumption_widget)
        val options = Bundle().apply { putString("contract id", "-1") }
        // The options are stored on the manager first and then sent again in the broadcast, so
        // both the manager's copy and the intent extra carry the binding.
        manager.updateAppWidgetOptions(id, options)
        // The provider's onReceive is called directly with the options-changed intent, so it runs
        // on this thread rather than through a sent broadcast.
        DataConsumptionWidgetProvider().onReceive(
            app,
            Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, options)
        )

        // Reads a view's text from the widget's view as the shadow currently holds it; the !!
        // fails the test if the layout lacks that view.
        fun text(viewId: Int) = shadowOf(manager).getViewFor(id).findViewById<TextView>(viewId)!!.text.toString()
        val end = System.currentTimeMillis() + 60_000
        // Polls by wall clock for up to a minute, running queued main-looper work and sleeping 10
        // ms per pass, and stops early once the title reads INKLUSIVVOLUMEN.
        while (text(R.id.data_consumption_widget_title) != "INKLUSIVVOLUMEN" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // 3.5 GB of 10 GB used (seed of C-9001): 6.5 GB left.
        assertEquals("INKLUSIVVOLUMEN", text(R.id.data_consumption_widget_title))
        // Value and unit are separate TextViews, joined here with a space: 10 GB total minus 3.5
        // GB used gives 6.5.
        assertEquals("6.5 GB", text(R.id.data_consumption_widget_remaining_volume) + " " + text(R.id.data_consumption_widget_remaining_volume_unit))
        assertEquals("von 10 GB", text(R.id.data_consumption_widget_initial_volume))
        // The bar holds the used share as a percentage: 3.5 / 10 × 100 = 35.
        assertEquals(35, shadowOf(manager).getViewFor(id).findViewById<ProgressBar>(R.id.data_consumption_widget_progress_bar)!!.progress)
    }

    @Test
    fun configurationConfirmsThePlacedWidgetAndAsksItsProviderForAnUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // A widget created through the shadow without any binding, standing for one the launcher
        // has just placed.
        val id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DataConsumptionWidgetProvider::class.java, R.layout.data_consumption_widget)
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // setup() takes the activity through create, start and resume, so the configuration logic
        // has run before its result is read.
        val activity = Robolectric.buildActivity(DataConsumptionWidgetConfigActivity::class.java, intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertTrue(activity.isFinishing)
        // Advances the main looper by 10 ms of virtual time so work the activity posted runs
        // before the broadcasts are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        // last picks the newest update broadcast and throws if none was sent.
        val update = shadowOf(app).broadcastIntents.last { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(DataConsumptionWidgetProvider::class.java.name, update.component!!.className)
        // single requires exactly one widget id in the update.
        assertEquals(id, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.single())

        // Without a widget id the placement is cancelled and the screen closes.
        val noId = Robolectric.buildActivity(DataConsumptionWidgetConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).setup().get()
        // Without EXTRA_APPWIDGET_ID in the intent, the result must be canceled.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noId).resultCode)
        assertTrue(noId.isFinishing)
    }

    @Test
    fun smallWidgetsShowTheRemainingVolumeAndUseOfTheSelectedContract() {
        assertTrue(StandIn.logIn())
        StandIn.await { Injector.get().get<SelectedContractRepository>().selectAndLoadContract("C-9001", 0) }
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        val id = shadowOf(manager).createWidget(SmallTextDataConsumptionWidgetProvider::class.java, R.layout.small_text_data_consumption_widget)
        // Both small widgets are created on one manager; the text one is read through text, the
        // bar one through used.
        val bar = shadowOf(manager).createWidget(SmallBarDataConsumptionWidgetProvider::class.java, R.layout.small_bar_data_consumption_widget)

        fun text(viewId: Int) = shadowOf(manager).getViewFor(id).findViewById<TextView>(viewId)!!.text.toString()
        val end = System.currentTimeMillis() + 60_000
        fun used() = shadowOf(manager).getViewFor(bar).findViewById<ProgressBar>(R.id.small_bar_data_consumption_widget_progress_bar)!!.progress
        // Waits until both widgets have values. An empty volume text or zero progress counts as
        // not yet updated, so a contract with 0 % used would run until the one-minute limit.
        while ((text(R.id.small_text_data_consumption_widget_volume).isEmpty() || used() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // 6.5 GB of 10 GB left, in the total's unit.
        assertEquals("6.5 GB", text(R.id.small_text_data_consumption_widget_volume) + " " + text(R.id.small_text_data_consumption_widget_unit))
        // The small bar shows the 35 % used.
        assertEquals(35, used())
    }
}
