/*
 * Model that requires a 'label' entry in its JSON map, reads that entry as a nested JSON map and
 * wraps it in a LabelValue. A missing entry throws JsonException before any conversion.
 */
package obfuscated

import kotlin.reflect.KClass

class JsonLabelModel(json: JsonMap) : JsonModel(json) {

    val label: LabelValue

    init {
        val field = json.get("label") ?: throw JsonException("Missing required field: 'label'", 0)
        // The field is read as the type requested for it, here a JSON map.
        val type: KClass<*> = JsonMap::class
        // Because type is fixed to JsonMap::class, the when always takes the JsonMap branch and
        // converts the field with getMap(). The cast then gives the map to LabelValue.
        val value: JsonMap = when (type) {
            String::class -> field.optString() as JsonMap
            CharSequence::class -> field.optString() as JsonMap
            Boolean::class -> field.getBoolean(false) as JsonMap
            Long::class -> field.getLong(0L) as JsonMap
            ULong::class -> field.getLong(0L).toULong() as JsonMap
            Double::class -> field.getDouble(0.0) as JsonMap
            Float::class -> field.getFloat(0.0f) as JsonMap
            Integer::class -> field.getInt(0) as JsonMap
            UInt::class -> field.getInt(0).toUInt() as JsonMap
            JsonList::class -> field.getList() as JsonMap
            JsonMap::class -> field.getMap() as JsonMap
            JsonValue::class -> field as JsonMap
            else -> throw JsonException(
                TextHelpers.typeMessage(JsonMap::class.java, StringBuilder("Invalid type '"), "' for field 'label'"),
                0
            )
        }
        // label is set only after the field has been found and converted, so every constructed
        // model carries one.
        this.label = LabelValue(value)
    }

}
