/*
 * Open base class whose constructor creates a HashMap and keeps no state.
 */
package obfuscated

@Keep2
public open class MapHolder {
    init {
        HashMap<Any?, Any?>()
    }
}
