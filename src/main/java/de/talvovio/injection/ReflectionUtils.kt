/*
 * Collects a class's fields, methods or Kotlin properties together with those inherited from its
 * supertypes. Each annotated variant fetches the full list from its matching collector and keeps
 * only members that carry annotation type T.
 */
package de.talvovio.injection

import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.full.superclasses

object ReflectionUtils {

    /**
     * Must be inline with a reified T so that T::class.java is available at runtime; only
     * annotations with runtime retention are found.
     */
    inline fun<reified T: Annotation> Class<*>.getAllAnnotatedFieldsIncludingSuperclasses() : List<Field> {

        val fields = getAllFieldsIncludingSuperclasses()
        return fields.filter { it.getAnnotation(T::class.java) != null }
    }


    /**
     * Recurses up the superclass chain. The class's own declared fields, private ones included,
     * come first, followed by each ancestor's fields in turn. A shadowed field appears once per
     * level.
     */
    fun Class<*>.getAllFieldsIncludingSuperclasses() : List<Field> {
        val fields = declaredFields.toMutableList()
        val superclass: Class<*>? = this.superclass
        // The recursion stops where superclass is null, which happens for Object, interfaces and
        // primitives.
        superclass?.let {
            fields.addAll(it.getAllFieldsIncludingSuperclasses())
        }

        return fields
    }



    inline fun<reified T: Annotation> Class<*>.getAllAnnotatedMethodsIncludingSuperclasses() : List<Method> {

        val methods = getAllMethodsIncludingSuperclasses()
        return methods.filter { it.getAnnotation(T::class.java) != null }
    }


    /**
     * Works the same way as the field collector: declared methods first, then each ancestor's.
     * Overridden methods therefore appear once per declaring class.
     */
    fun Class<*>.getAllMethodsIncludingSuperclasses() : List<Method> {
        val methods = declaredMethods.toMutableList()
        val superclass: Class<*>? = this.superclass
        superclass?.let {
            methods.addAll(it.getAllMethodsIncludingSuperclasses())
        }
        return methods
    }

    inline fun<reified T: Annotation> KClass<*>.getAllAnnotatedPropertiesIncludingSuperclasses() : List<KProperty<*>> {

        val methods = getAllPropertiesIncludingSuperclasses()
        return methods.filter {
            val annotationClasses = it.annotations.map { annotation -> annotation.annotationClass }
            annotationClasses.contains(T::class)
        }
    }


    /**
     * KClass.superclasses lists only the direct supertypes, including interfaces. Properties
     * declared two or more levels up are not added.
     */
    fun KClass<*>.getAllPropertiesIncludingSuperclasses() : List<KProperty<*>> {
        val properties = declaredMemberProperties.toMutableList()
        superclasses.forEach {
            properties.addAll(it.declaredMemberProperties)
        }
        return properties
    }
}
