/*
 * Collects the fields, methods and Kotlin properties of a class, including inherited ones, and
 * filters them by a reified annotation type. Java fields and methods come from walking the
 * superclass chain, with the class's own members listed before its ancestors' members. Kotlin
 * properties come from the class and from each of its supertypes.
 */
package obfuscated

import java.lang.annotation.Annotation
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.full.allSupertypes
import kotlin.reflect.full.declaredMemberProperties

object AnnotationScanner {

    inline fun <reified T : Annotation> Class<*>.annotatedFields(): List<Field> {
        return allDeclaredFields().filter { c -> c.isAnnotationPresent(T::class.java) }
    }

    inline fun <reified T : Annotation> Class<*>.annotatedMethods(): List<Method> {
        return allDeclaredMethods().filter { c -> c.isAnnotationPresent(T::class.java) }
    }

    inline fun <reified T : Annotation> KClass<*>.annotatedProperties(): List<KProperty<*>> {
        return allProperties()
            .filter { it.annotations.any { a -> a.annotationClass == T::class } }
    }

    /**
     * The recursion stops at a class whose superclass is null. Only superclasses are walked, so
     * fields declared in implemented interfaces are left out.
     */
    fun Class<*>.allDeclaredFields(): List<Field> {
        val result = declaredFields.copyOf().toList().toMutableList()

        superclass?.let {
            result.addAll(it.allDeclaredFields())
        }

        return result
    }

    fun Class<*>.allDeclaredMethods(): List<Method> {
        val result = declaredMethods.copyOf().toList().toMutableList()

        superclass?.let {
            result.addAll(it.allDeclaredMethods())
        }

        return result
    }

    fun KClass<*>.allProperties(): List<KProperty<*>> {
        val result = declaredMemberProperties.toMutableList<KProperty<*>>()

        // allSupertypes also covers interfaces and Any. A supertype whose classifier is not a
        // KClass, such as a type parameter, throws ProcessingError. A property redeclared in a
        // subclass appears once for each class that declares it.
        allSupertypes.map {
            (it.classifier as? KClass<*>)
                ?: throw ProcessingError("Supertype not a class: $it")
        }.forEach { superType ->
            result.addAll(superType.declaredMemberProperties.toMutableList())
        }

        return result
    }
}
