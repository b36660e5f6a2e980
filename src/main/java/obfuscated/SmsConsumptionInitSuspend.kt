/*
 * Collects SmsConsumptionSource over flowState into a collector bound to this view model.
 */
package obfuscated

internal suspend fun SmsTelephonyConsumptionBaseViewModel.smsConsumptionInit() {
    SmsConsumptionSource(flowState).collect(SmsConsumptionCollector(this))
}
