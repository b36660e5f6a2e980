/*
 * Builds the trigger stream for the low data volume message. Consumption updates from
 * DataConsumptionModel lose their nulls and are bridged to an RxJava Observable with buffered
 * backpressure. An update passes only when its single pass is nearly used up and still has time
 * left.
 */
package de.talvovio.meincongstar.core.ui.inappmessage.dialogs

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionModel
import kotlinx.coroutines.flow.filterNotNull
import obfuscated.AppMessageDialog
import obfuscated.CoroutineDispatchers
import obfuscated.Injector
import obfuscated.usagePercent
import rx.Emitter
import rx.Observable
import unnamed.asObservable

/**
 * Notifies the user about low data volume
 */
class DataVolumeLowDialog : AppMessageDialog("data_volume_low") {

    companion object {

        /**
         * Emits each update whose only pass has usagePercent() above 90.00 and at least one
         * remaining day. For example, 95% with 3 days emits, while 95% with 0 days, or 80% with
         * any days, is dropped.
         */
        fun getCondition(injector: Injector): Observable<DataConsumption> =
            injector
                .get<DataConsumptionModel>()
                .getDataConsumptionFlow()
                .filterNotNull()
                .asObservable(CoroutineDispatchers, Emitter.BackpressureMode.BUFFER)
                .filter { dataConsumption ->
                    if (dataConsumption?.passes == null || dataConsumption.passes?.size != 1) {
                        // Null passes, zero passes or several passes are rejected here, which
                        // keeps single() below from throwing.
                        return@filter false
                    }

                    return@filter dataConsumption
                        .passes
                        .single() // the only pass
                        .let {
                            it.usagePercent() > 90.00 && // low packet
                                    it.remainingDays >= 1
                        }
                }
    }
}
