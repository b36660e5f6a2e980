/*
 * Writes one value into the Tealium data layer under a fixed key when invoked with a Tealium
 * instance. It is a plain (Tealium) -> Unit function, so it can be passed wherever such a function
 * is expected.
 */
package de.talvovio.meincongstar.core.tracking

import com.tealium.core.Tealium
import com.tealium.core.persistence.Expiry
import org.json.JSONArray

internal class SetValueInDataLayerAction(
    private val value: Any?,
    private val name: String,
    private val persistInDataLayer: Boolean
) : (Tealium) -> Unit {
    override fun invoke(p1: Tealium) {
        // True keeps the value with no expiry; false lets it expire with the session.
        val persistence =
            if (persistInDataLayer) Expiry.FOREVER else Expiry.SESSION
        p1.let {
            with(it.dataLayer) {
                when (value) {
                    null -> {
                        // A null value deletes the key instead of storing null.
                        remove(name)
                    }

                    is String -> {
                        putString(name, value, persistence)
                    }

                    is List<*> -> {
                        // The list becomes a JSONArray so it can be stored as a JSON array.
                        val listAsJsonArray = JSONArray(value)
                        putJsonArray(name, listAsJsonArray, persistence)
                    }

                    else -> {
                        // Any other type, for example an Int or a Map, throws here, out of invoke,
                        // to its caller.
                        throw IllegalArgumentException(
                            "Unsupported user property type: ${value::class}"
                        )
                    }
                }
            }
        }
    }
}
