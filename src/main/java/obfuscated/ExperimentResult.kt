/*
 * Holds the outcome of evaluating experiments for one channel and contact, and converts it to and
 * from a JSON object. provideConfig writes the five properties under keys named after them, and
 * fromJsonValue reads the same keys back, so the two must change together. equals and hashCode
 * cover the same five properties, so results with equal values and equal metadata lists compare
 * equal and hash alike.
 */
package obfuscated

import com.urbanairship.UALog
import java.util.Objects

@Keep
@RestrictTo
public class ExperimentResult(
    public val channelId: String,
    public val contactId: String,
    public val matchedExperimentId: String?,
    public val isMatching: Boolean,
    public val allEvaluatedExperimentsMetadata: List<JsonObject>
) : ConfigProvider3 {
    /**
     * Each metadata object is wrapped, and then the list itself is wrapped, so the metadata nests
     * as an array inside the built map.
     */
    override fun provideConfig(): Formattable = Formattable.wrap(
        JsonObject.newBuilder()
        .putString("channelId", channelId)
        .putString("contactId", contactId)
        .putString("matchedExperimentId", matchedExperimentId)
        .putBoolean("isMatching", isMatching)
        .put("allEvaluatedExperimentsMetadata", Formattable.wrap(JsonText(allEvaluatedExperimentsMetadata.map(Formattable::wrap))))
        .build())

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // ExperimentResult.
        if (javaClass != other?.javaClass) return false
        other as ExperimentResult

        if (channelId != other.channelId) return false
        if (contactId != other.contactId) return false
        if (matchedExperimentId != other.matchedExperimentId) return false
        if (isMatching != other.isMatching) return false
        return allEvaluatedExperimentsMetadata == other.allEvaluatedExperimentsMetadata
    }

    public override fun hashCode(): Int {
        return Objects.hash(channelId, contactId, matchedExperimentId, isMatching, allEvaluatedExperimentsMetadata)
    }

    @Keep
    @RestrictTo
    public companion object {
        @JvmStatic
        public fun fromJsonValue(json: JsonObject): ExperimentResult? {
            try {
                return ExperimentResult(
                    allEvaluatedExperimentsMetadata = json
                        .require("allEvaluatedExperimentsMetadata")
                        .optList()
                        .list
                        .map { it.optMap() },
                    channelId = json.get<String>("channelId") ?: throw ParseException("Missing required field: 'channelId'"),
                    contactId = json.get<String>("contactId") ?: throw ParseException("Missing required field: 'contactId'"),
                    matchedExperimentId = json.get<String>("matchedExperimentId"),
                    isMatching = json.get<Boolean>("isMatching") ?: throw ParseException("Missing required field: 'isMatching'")
                )
            } catch (ex: ParseException) {
                // Only ParseException is caught here; any other exception from parsing propagates
                // to the caller.
                UALog.e(ex) { "failed to parse ExperimentResult" }
                return null
            }
        }
    }
}
