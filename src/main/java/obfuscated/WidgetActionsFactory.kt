/*
 * Dagger module contributing to two multibound sets: one WidgetAction and the three data
 * consumption widget providers. When executed with the application, the action sends an
 * alarm-start broadcast to DataConsumptionWidgetProvider. It then pushes an immediate update to
 * each widget with a pending intent that opens MainActivity. Finally, it launches collectors in
 * CoroutineScopeHolder.instance that call updateWidgets on contract changes, refresh requests,
 * update events and data consumption refreshes or cache updates. These collectors live in that
 * shared scope rather than in the action.
 */
package obfuscated

import android.content.Intent
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import de.talvovio.meincongstar.TalvovioApp
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetProvider

@Module
class WidgetActionsFactory {

    @Provides
    @ElementsIntoSet
    fun buildWidgetActions(updater: WidgetUpdater): Set<WidgetAction> = setOf(object : WidgetAction {
        override fun execute(application: TalvovioApp) {
            // An explicit intent addressed to the provider class, carrying a custom action string.
            val broadcastIntent = Intent(application, DataConsumptionWidgetProvider::class.java)
            broadcastIntent.action = "de.talvovio.ACTION_START_ALARM_MANAGER"
            application.sendBroadcast(broadcastIntent)

            with (updater) {
                widgets.forEach {
                    // Each widget receives its own pending intent. NEW_TASK combined with
                    // CLEAR_TASK starts MainActivity in a fresh task and clears any existing one.
                    it.onWidgetUpdate(context, pendingIntentFactory.getPendingIntent(Intent(pendingIntentFactory.context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }))
                }

                // update widget on contract changes
                FlowWrapper(contractRepository.observeContracts()).launchCollect(CoroutineScopeHolder.instance) {
                    updateWidgets()
                }

                // update on refresh requests and update events
                FlowWrapper(refreshRequests).launchCollect(CoroutineScopeHolder.instance) {
                    updateWidgets()
                }

                FlowWrapper(updateEvents).launchCollect(CoroutineScopeHolder.instance) {
                    updateWidgets()
                }

                updateEvents.launchCollect(CoroutineScopeHolder.instance) {
                    updateWidgets()
                }

                // also update if the cache has been updated
                dataConsumptionRepository.let {
                    it.refreshEvents.launchCollect(CoroutineScopeHolder.instance) {
                        updateWidgets()
                    }
                    it.dataConsumptionCache.updates.launchCollect(CoroutineScopeHolder.instance) {
                        updateWidgets()
                    }
                }
            }
        }
    })

    /**
     * setOf drops equal instances, so this contributes at most three providers to the multibound
     * Set<WidgetProvider>.
     */
    @Provides
    @ElementsIntoSet
    fun createWidgetSet(
        dataConsumptionWidget: DataConsumptionWidget,
        smallBarDataConsumptionWidget: SmallBarDataConsumptionWidget,
        smallTextDataConsumptionWidget: SmallTextDataConsumptionWidget
    ): Set<WidgetProvider> {
        return setOf(dataConsumptionWidget, smallBarDataConsumptionWidget, smallTextDataConsumptionWidget)
    }
}
