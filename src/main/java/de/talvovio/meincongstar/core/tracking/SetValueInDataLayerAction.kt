package de.talvovio.meincongstar.core.tracking

import com.tealium.core.a
import com.tealium.core.persistence.Serialization
import obfuscated.JsonSerializer
import obfuscated.JsonSerializerRegistry
import obfuscated.PersistenceMode
import org.json.JSONArray

/**
 * Applies one named value to the data layer of the given instance; a null value removes the name
 * instead of storing it.
 */
internal class SetValueInDataLayerAction(
    private val value: Any?,
    private val name: String,
    private val persistInDataLayer: Boolean
) : (a) -> Unit {
    override fun invoke(p1: a) {
        // The flag picks persistent or transient storage for every supported type; it does not
        // apply to removal.
        val persistence =
            if (persistInDataLayer) PersistenceMode.PERSISTENT else PersistenceMode.TRANSIENT
        p1.let {
            with(it.x) {
                when (value) {
                    null -> {
                        z(name)
                    }

                    is String -> {
                        y(name, value, persistence)
                    }

                    is List<*> -> {
                        // The list becomes a JSONArray so it can be stored with JSON_ARRAY
                        // serialization.
                        val listAsJsonArray = JSONArray(value)
                        // Reuses or creates the JSONArray serde and registers it for JSONArray values.
                        val serde = JsonSerializerRegistry.jsonArraySerde ?: JsonSerializer()
                        // Storing the serde back keeps one shared instance, so later lists reuse
                        // it instead of creating another.
                        JsonSerializerRegistry.jsonArraySerde = serde
                        JsonSerializerRegistry.serdes[JSONArray::class.java] = serde
                        v(
                            name,
                            listAsJsonArray,
                            serde.serializer(),
                            persistence,
                            Serialization.JSON_ARRAY
                        )
                    }

                    else -> {
                        // Only null, String and List values are accepted; numbers, booleans and
                        // maps fail here.
                        throw IllegalArgumentException(
                            "Unsupported user property type: ${value::class}"
                        )
                    }
                }
            }
        }
    }
}
