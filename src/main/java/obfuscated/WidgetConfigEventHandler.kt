/*
 * Handles colour-picker events for the widget configuration activity, which is the bound receiver
 * of this function reference. SAVE stores the three colours and the selected contract in the
 * widget options and applies them. It then broadcasts an update for this widget id, finishes the
 * activity and navigates to the main destination. CANCEL finishes and clears the back stack, and
 * TO_CONTRACT_SELECTION opens the contracts route. Every branch falls through to resetting the
 * event to NONE, so each event is handled once.
 */
package obfuscated

import android.appwidget.AppWidgetManager
import android.content.Intent
import de.talvovio.meincongstar.features.widget.DataConsumptionWidgetProvider

internal class WidgetConfigEventHandler(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags),
    Function1<ColorPickerViewModel.Event, Unit> {
    override operator fun invoke(event: ColorPickerViewModel.Event) {
        val wca = receiver as WidgetConfigActivity
        val vm = wca.viewModelState.value as ColorPickerViewModel

        // navigation handling
        when (event) {
            ColorPickerViewModel.Event.SAVE -> {
                wca.widgetOptions.apply {
                    putInt("textColor", vm.textColor.value)
                    putInt("backgroundColor", vm.backgroundColor.value)
                    putInt("usedVolumeColor", vm.usedVolumeColor.value)
                    // With no selected contract, both msisdn and contract id are stored as null.
                    putString("msisdn", vm.selectedContract.value?.msisdn)
                    putString("contract id", vm.selectedContract.value?.id)
                }
                AppWidgetManager.getInstance(wca.activity().applicationContext)
                    .updateAppWidgetOptions(wca.appWidgetId, wca.widgetOptions)

                // The explicit component sends the update only to DataConsumptionWidgetProvider,
                // carrying just this widget's id.
                Intent(
                    "android.appwidget.action.APPWIDGET_UPDATE", null, wca.activity(),
                    DataConsumptionWidgetProvider::class.java
                ).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(wca.appWidgetId))
                }.also {
                    wca.activity().sendBroadcast(it)
                }
                wca.activity().finish()
                wca.navigator().navigate(MainDestination(false, 7), NavigationExtras(null))
            }

            ColorPickerViewModel.Event.CANCEL -> {
                wca.activity().finish()
                wca.navigator().navigate(ClearBackStackAction(), NavigationExtras(null))
            }

            ColorPickerViewModel.Event.TO_CONTRACT_SELECTION -> {
                wca.navigator().navigate(ContractSelectionRoute("contracts", null), NavigationExtras(null))
            }

            ColorPickerViewModel.Event.NONE -> {

            }
        }

        vm.event.value = ColorPickerViewModel.Event.NONE

        return
    }
}
