package obfuscated

import org.json.JSONArray

/**
 * Parse json like "[true, false]"; numbers and numeric strings count as true when positive
 */
class JsonBooleanArrayParser : ValueParser<Array<Boolean>> {

    /**
     * Entries of any other type, such as doubles or null, are skipped, so the result can be
     * shorter than the input.
     */
    override fun parse(value: String): Array<Boolean> {
        val raw = JSONArray(value)
        val result = mutableListOf<Boolean>()
        for (i in 0 until raw.length()) {
            when (val item = raw.get(i)) {
                is Boolean -> result.add(raw.get(i) as Boolean)
                is Int -> result.add((raw.get(i) as Int) > 0)
                is String -> result.add(raw.get(i).toString().toInt() > 0)
            }
        }
        return result.toTypedArray()
    }
}
