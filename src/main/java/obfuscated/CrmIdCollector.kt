/*
 * Forwards each emitted CRM id to analytics as user_crm_id, sending null for the string "NULL".
 */
package obfuscated

internal class CrmIdCollector<T>(
    private val analyticsTracker: AnalyticsTracker,
) : ValueSink<String?> {

    override suspend fun emit(value: String?) {
        analyticsTracker.setUserProperty(key = "user_crm_id", value = value.takeUnless { it == "NULL" })
    }
}
