/*
 * Holds a context, a lock object, and a nullable listener that starts out null.
 */
package obfuscated

@Keep2
@InternalApi
class SharedStateHolder2(context: com.urbanairship.g) {
    var listener: StateListener? = null

    val lock: Any = Any()

    val context: com.urbanairship.g = context

    companion object
}
