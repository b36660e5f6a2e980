/*
 * A property delegate whose getter and setter both throw NullPointerException on every access.
 */
package obfuscated

import kotlin.reflect.KProperty

private class UnsupportedPropertyDelegate<T> : PropertyAccess<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = throw NullPointerException()
    override fun setValue(thisRef: Any?, property: KProperty<*>): Unit = throw NullPointerException()
}
