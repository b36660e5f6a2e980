/*
 * Value type pairing an endpoint with auth parameters whose keys are lowercased under the US
 * locale, so equals, hashCode and toString all see the keys case-insensitively.
 */
package obfuscated

import java.util.Collections
import java.util.Locale

public class AuthRequest(public val endpoint: String, authParams: Map<String?, String>) {
    public val authParams: Map<String?, String>

    init {
        val temp: MutableMap<String?, String> = LinkedHashMap()
        for ((key, value) in authParams) {
            // Keys that differ only in case collapse into one entry, and the later value in
            // iteration order wins; a null key stays null.
            temp[key?.lowercase(Locale.US)] = value
        }
        this.authParams = Collections.unmodifiableMap<String?, String>(temp)
    }

    override fun hashCode(): Int {
        var result = 29
        result = result * 31 + endpoint.hashCode()
        result = result * 31 + authParams.hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (obj is AuthRequest) {
            return obj.endpoint == endpoint && obj.authParams == authParams
        }
        return false
    }

    public override fun toString(): String {
        return "$endpoint authParams=$authParams"
    }
}
