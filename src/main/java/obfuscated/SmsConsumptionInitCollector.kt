/*
 * Combines observed balance and connection state through SmsConsumptionCombiner and collects the
 * output with TelephonySmsConsumptionObserver.
 */
package obfuscated

internal class SmsConsumptionInitCollector(private val owner: SmsTelephonyConsumptionBaseViewModel) {
    suspend fun run() {
        CombinedFlow(owner.balanceRepository.observeBalance(), owner.mobileConnection.connectionState, SmsConsumptionCombiner).collect(TelephonySmsConsumptionObserver(owner))
    }
}
