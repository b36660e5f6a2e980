/*
 * Builds the trigger stream for the speed step-down message. Non-null consumption updates are
 * bridged to an RxJava Observable with buffered backpressure. An update passes only when its
 * single pass reports isSpeedStepDown.
 */
package de.talvovio.meincongstar.core.ui.inappmessage.dialogs

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption
import de.talvovio.meincongstar.core.models.consumption.data.DataConsumptionModel
import kotlinx.coroutines.flow.filterNotNull
import obfuscated.AppMessageDialog
import obfuscated.CoroutineDispatchers
import obfuscated.Injector
import rx.Emitter
import rx.Observable
import unnamed.asObservable

/**
 * Notifies the user that his speed has been stepped down
 */
class SpeedStepDownDialog : AppMessageDialog("speed_step_down") {

    companion object {

        fun getCondition(injector: Injector): Observable<DataConsumption> =
            injector
                .get<DataConsumptionModel>()
                .getDataConsumptionFlow()
                .filterNotNull()
                .asObservable(CoroutineDispatchers, Emitter.BackpressureMode.BUFFER)
                .filter { dataConsumption ->

                    if (dataConsumption?.passes == null || dataConsumption.passes?.size != 1) {
                        // Null passes, zero passes or several passes are rejected, so single()
                        // below cannot throw.
                        return@filter false
                    }

                    // If the safe-call chain yields null, the elvis fallback turns it into false,
                    // so the update is dropped.
                    return@filter dataConsumption.passes
                        ?.single() // the only pass
                        ?.isSpeedStepDown
                        ?: false
                }
    }
}
