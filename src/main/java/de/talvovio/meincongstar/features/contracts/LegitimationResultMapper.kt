/*
 * Maps a Retrofit Result to a Success DataResult holding a copy of the bound data, with
 * legitimationStatus set to the response body. If the response or the body is missing, the status
 * is null and the result is still Success.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import retrofit2.adapter.rxjava.Result

internal class LegitimationResultMapper(
    private val data: ContractDetailsViewModel.Data
) : Function1<Result<LegitimationStatus>, ContractDetailsViewModel.DataResult> {
    override fun invoke(result: Result<LegitimationStatus>): ContractDetailsViewModel.DataResult {
        return ContractDetailsViewModel.DataResult.Success(this.data.copy(legitimationStatus = result.response()?.body()))
    }
}
