/*
 * Hosts the in-progress tariff change status screen and hands the base activity its lazily created
 * view model.
 */
package de.talvovio.meincongstar.features.changetariff

import androidx.activity.viewModels

class ChangeTariffInProgressActivity : BaseViewModelActivity<ChangeTariffInProgressViewModel>() {

    private val viewModel: ChangeTariffInProgressViewModel by viewModels()

    override fun currentViewModel(): ChangeTariffInProgressViewModel = viewModel
}
