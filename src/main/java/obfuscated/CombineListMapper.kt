/*
 * Passes the first three list elements to combine, which must be assigned before invoking.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class CombineListMapper protected constructor() : Lambda<Any?>(1), (List<*>) -> Any? {
    lateinit var combine: (Any?, Any?, Any?) -> Any?

    override operator fun invoke(list: List<*>): Any? = combine(
        list[0],
        list[1],
        list[2]
    )
}
