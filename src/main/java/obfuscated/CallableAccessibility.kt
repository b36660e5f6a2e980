/*
 * Reports whether the accessible flag is set on every JVM field, method or constructor behind a
 * Kotlin callable. The check branches on the callable's kind and gathers the backing field,
 * accessors or callers that apply to that kind. A member that resolves to null is skipped, so a
 * callable with no Java counterpart counts as accessible. A callable of any other kind throws
 * UnsupportedOperationException.
 */
package obfuscated

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

object CallableAccessibility {
    /**
     * Returns false as soon as one of the Java members behind the callable is not accessible.
     */
    @JvmStatic
    fun isAccessible(callable: KCallable<*>): Boolean {
        // Branch order matters. KMutableProperty must be tested before KProperty, and the Getter
        // and Setter cases before KFunction, because each is a subtype of a later type and would
        // otherwise land in that type's branch.
        when (callable) {
            is KMutableProperty<*> -> {
                callable.javaField?.let { backingField ->
                    if (!backingField.isAccessible) return false
                }

                callable.getter.javaMethod?.let { getter ->
                    if (!getter.isAccessible) return false
                }

                // Only mutable properties have their setter method checked; the plain KProperty
                // branch below checks the field and getter only.
                callable.setter.javaMethod?.let { setter ->
                    if (!setter.isAccessible) return false
                }
            }

            is KProperty<*> -> {
                callable.javaField?.let { backingField ->
                    if (!backingField.isAccessible) return false
                }

                callable.getter.javaMethod?.let { getter ->
                    if (!getter.isAccessible) return false
                }
            }

            is KProperty.Getter<*> -> {
                callable.property.javaField?.let { backingField ->
                    if (!backingField.isAccessible) return false
                }

                callable.javaMethod?.let { getter ->
                    if (!getter.isAccessible) return false
                }
            }

            is KMutableProperty.Setter<*> -> {
                callable.property.javaField?.let { backingField ->
                    if (!backingField.isAccessible) return false
                }

                callable.javaMethod?.let { setter ->
                    if (!setter.isAccessible) return false
                }
            }

            is KFunction<*> -> {
                // Functions are checked on three members: the Java method, the member of the
                // default-argument caller, and the member of a constructor caller, each only when
                // the internal implementation exposes it.
                callable.javaMethod?.let { method ->
                    if (!method.isAccessible) return false
                }

                (callable.asKCallableImpl()?.defaultCaller?.member as? AccessibleObject)?.let { defaultMember ->
                    if (!defaultMember.isAccessible) return false
                }

                (callable.asKCallableImpl()?.caller?.member as? Constructor<*>)?.let { constructor ->
                    if (!constructor.isAccessible) return false
                }
            }

            else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
        }

        // Reached only when no inspected member reported false.
        return true
    }
}
