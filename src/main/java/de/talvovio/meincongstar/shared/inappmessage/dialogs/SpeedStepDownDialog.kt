/*
 * Defines the in-app dialog keyed "speed_step_down". Its companion supplies the condition for it,
 * derived from the data consumption stream.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package de.talvovio.meincongstar.shared.inappmessage.dialogs

import de.talvovio.injection.Injector
import de.talvovio.injection.Keys
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel
import rx.Observable
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class SpeedStepDownDialog : InAppDialog("speed_step_down") {

    companion object {

        /**
         * Each emission maps to true only when consumption and its item list are non-null, there
         * is exactly one item, and that item isEligible. Null, zero items or two or more items
         * give false; two eligible items still give false.
         */
        fun getCondition(injector: Injector): Observable<Boolean> {
            // Use a registered provider if there is one, otherwise let the injector create the instance
            val dataConsumptionModelType = typeOf<DataConsumptionModel>().javaType
            val dataConsumptionModelKey = Keys.get(dataConsumptionModelType)
            val dataConsumptionModel = (injector.providers[dataConsumptionModelKey]?.get()
                ?: injector.createDependency(dataConsumptionModelType, dataConsumptionModelKey)) as DataConsumptionModel
            return dataConsumptionModel
                .getDataConsumptionObservable()
                .map { dataConsumption ->
                    dataConsumption
                        ?.consumptionItems
                        ?.takeIf { items -> items.size == 1 }
                        ?.let { items -> items.first().isEligible() } ?: false
                }
        }

    }

}
