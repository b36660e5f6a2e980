/*
 * Reads the first winback status and, only when the user is eligible, navigates to the winback
 * destination. If a number is present, its digits are hashed and added to the dismissed set, and
 * the extras carry the raw number, the requested end date and the hotline number. Otherwise an
 * empty bundle is sent.
 */
package obfuscated

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

internal class WinbackIconClickedContinuation(private val viewModel: DashboardViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = FlowCollect.first(Flows.wrap(viewModel.winbackRepository.statusSource)) as WinbackInfo
        var bundle = Bundle()
        if (info.eligible) {
            val msisdn = info.msisdn
            // Strips every non-digit character, so "+1 (555) 0100" becomes "15550100".
            var number: String? = if (msisdn != null) Regex("[^0-9]").replace(msisdn, "") else null
            if (number != null) {
                val dismissed = viewModel.winbackRepository.store.dismissedNumbers
                val value = dismissed.value as Set<*>
                try {
                    number = StringHashing.hash(32, number)
                } catch (e: Exception) {
                    // If hashing fails, the digits-only number itself is added to the dismissed
                    // set.
                    AppLog.error(e, "Could not hash String: Returning string as plain text")
                }
                // Adding a number that is already in the set leaves it the same size.
                dismissed.value = value + number
                bundle = Bundle()
                // The extra holds the original msisdn, not the stripped or hashed form.
                bundle.putString("extra msisdn", msisdn)
                bundle.putSerializable("extra end date requested", info.endDateRequested)
                bundle.putString("extra hotline number", info.hotlineNumber)
            }
            viewModel.navigator.navigate("winback", bundle)
        }
    }
}
