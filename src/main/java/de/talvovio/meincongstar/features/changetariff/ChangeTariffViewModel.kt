/*
 * Exposes change-tariff data as LiveData: the fetched ChangeTariffData, the current contract taken
 * from it, and that contract's color resolved to a color int. The fetch is requested when the view
 * model is created.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.map
import de.talvovio.meincongstar.shared.util.RXLiveData
import de.talvovio.meincongstar.shared.util.asLiveData

class ChangeTariffViewModel @ViewModelInject constructor(
    private val context: Context,
    changeTariffModel: ChangeTariffModel
) : ViewModel() {

    val changeTariffData: RXLiveData<ChangeTariffData> =
        changeTariffModel.fetchChangeTariffData().asLiveData(true)

    val currentContract = changeTariffData
        .map { data -> data.currentContract }

    /**
     * The color resource is chosen from the contract type and the homespot flag, then turned into
     * a color int through the injected context.
     */
    val currentContractColor = currentContract
        .map(0) { contract ->
            ContextCompat.getColor(
                context,
                ChangeTariffResources
                    .getContractColor(contract.type, contract.isHomespot)
            )
        }
}
