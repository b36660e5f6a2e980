/*
 * Caches, per exception class, the result of ExceptionConstructors.create in a ClassValue, which
 * computes it on the first lookup for each class.
 */
package obfuscated

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
private object ThrowableTypeCache : ExceptionConstructorCache() {
    private val cache = object : ClassValue<Any?>() {
        override fun computeValue(type: Class<*>?): Any? =
            ExceptionConstructors.create(type as Class<out Throwable>)
    }
}
