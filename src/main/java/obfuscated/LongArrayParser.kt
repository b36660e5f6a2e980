/*
 * Parses JSON array text into an Array<Long>, converting each element by its runtime type.
 */
package obfuscated

import org.json.JSONArray

internal class LongArrayParser : StringResolver<Array<Long>> {
    override fun resolve(value: String): Array<Long> {
        val arr = JSONArray(value)
        val tmp = mutableListOf<Long>()
        for (i in 0 until arr.length()) {
            // For example, [1, "2", 3.5] gives [1, 2], because 3.5 is a Double and is skipped; a
            // non-numeric string makes toLong throw.
            when (arr.get(i)) {
                is Long -> tmp.add(arr.get(i) as Long)
                is Int -> tmp.add((arr.get(i) as Int).toLong())
                is String -> tmp.add(arr.get(i).toString().toLong())
            }
        }
        return tmp.toTypedArray()
    }
}
