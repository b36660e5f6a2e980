/*
 * Parses a JSON array string into an Array<Int>.
 */
package obfuscated

import org.json.JSONArray

/**
 * [StringResolver] used to parse [Array<Int>]
 */
internal class IntegerArrayParser : StringResolver<Array<Int>> {
    override fun resolve(value : String) : Array<Int> {
        val jsonArray = JSONArray(value)
        val intArray = arrayListOf<Int>()
        for (i in 0 until jsonArray.length()) {
            // Only Int and String elements are kept, so Double or Long elements are dropped and
            // the result can be shorter; a non-numeric string throws NumberFormatException.
            when (jsonArray.get(i)) {
                is Int -> intArray.add(jsonArray.get(i) as Int)
                is String -> intArray.add(jsonArray.get(i).toString().toInt())
            }
        }
        return intArray.toTypedArray()
    }
}
