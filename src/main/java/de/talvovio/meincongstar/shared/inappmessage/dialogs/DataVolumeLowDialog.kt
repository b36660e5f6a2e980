/*
 * Decides whether the low data volume dialog should show, recomputing on every data consumption
 * emission.
 */
package de.talvovio.meincongstar.shared.inappmessage.dialogs

import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionModel
import de.talvovio.meincongstar.features.consumption.data.DataVolumeUtils
import rx.Observable

class DataVolumeLowDialog : InAppDialog("data_volume_low") {

    companion object {
        fun getCondition(injector: Injector): Observable<Boolean> {
            return injector.get<DataConsumptionModel>()
                .getDataConsumptionObservable()
                .map {
                    // Only a single consumption item is judged; null data, no items or several
                    // items give false.
                    if (it?.items?.size != 1) {
                        return@map false
                    }
                    // Both parts must hold, so an item at 95 percent with volume 0.5 gives false.
                    return@map DataVolumeUtils.usagePercentage(it.items.first()) > 90 &&
                            it.items.first().volume >= 1
                }
        }
    }
}
