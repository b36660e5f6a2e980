/*
 * Carries the result of a device audience check: a match flag plus optional reporting metadata.
 * provideConfig wraps both as a JSON map under "is_match" and "reporting_metadata". Equality and
 * hashing use both fields. merge folds many results into one.
 */
package obfuscated

@InternalApi
class DeviceAudienceResult(
    val reportingMetadata: List<Any>?,
    val isMatch: Boolean
) : ConfigProvider {

    override fun provideConfig(): FieldValue {
        return FieldValue.wrap(
            buildJsonMap(
                "is_match" to isMatch,
                "reporting_metadata" to reportingMetadata
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceAudienceResult) {
            return false
        }
        if (isMatch != other.isMatch) {
            return false
        }
        return reportingMetadata == other.reportingMetadata
    }

    override fun hashCode(): Int {
        return isMatch.hashCode() * 31 + (reportingMetadata?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AirshipDeviceAudienceResult(isMatch=$isMatch, reportingMetadata=$reportingMetadata)"
    }

    companion object {
        val MATCH = DeviceAudienceResult(null, true)
        val NO_MATCH = DeviceAudienceResult(null, false)

        /**
         * Combines results by ANDing every match flag and concatenating all non-null metadata
         * lists in order. The metadata stays null when no input has any. An empty list yields true
         * with null metadata, equal to MATCH. Example: (true,[a]), (false,null), (true,[b]) gives
         * (false,[a,b]).
         */
        fun merge(results: List<DeviceAudienceResult>): DeviceAudienceResult {
            var match = true
            var metadataList: MutableList<Any>? = null
            for (result in results) {
                match = match && result.isMatch
                val metadata = result.reportingMetadata
                if (metadata != null) {
                    if (metadataList == null) {
                        metadataList = ArrayList()
                    }
                    metadataList.addAll(metadata)
                }
            }
            return DeviceAudienceResult(metadataList, match)
        }
    }
}
