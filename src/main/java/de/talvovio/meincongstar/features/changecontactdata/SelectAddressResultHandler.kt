package de.talvovio.meincongstar.features.changecontactdata

import de.talvovio.meincongstar.features.addresscheck.mars.ValidatedAddress
import kotlinx.parcelize.Parcelize
import obfuscated.ResultHandler
import java.io.Serializable

/** Hands the address chosen on select_address to the contact data form (StartForResult's result receiver). */
@Parcelize
class SelectAddressResultHandler : ResultHandler<ValidatedAddress, ChangeContactDataViewModel>, Serializable {
    override fun onResult(result: ValidatedAddress, viewModel: ChangeContactDataViewModel) = viewModel.selectAddress(result)
}
