/*
 * Declares one method that takes two lists and a LinkedHashMap target.
 */
package obfuscated

import java.util.LinkedHashMap

interface DestinationChangedListener {
    fun merge(first: List<*>, second: List<*>, target: LinkedHashMap<*, *>)
}
