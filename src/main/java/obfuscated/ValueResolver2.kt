/*
 * Abstract base whose subclasses map a Class to a resolved value, which may be null.
 */
package obfuscated

abstract class ValueResolver2<V> {
    abstract fun resolve(clazz: Class<*>): Any?
}
