/*
 * Extension functions that gather the declared fields or methods of a class together with those of
 * every superclass.
 */
package de.talvovio.meincongstar.shared.util

import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionUtils {

    /**
     * The class's own members come first and each superclass follows in order, with private
     * members included and interface members left out. The recursion stops at a null superclass.
     */
    fun Class<*>.getAllFieldsIncludingSuperclasses(): List<Field> {
        val ret = declaredFields.toMutableList()

        superclass?.run { ret.addAll(getAllFieldsIncludingSuperclasses()) }

        return ret
    }

    fun Class<*>.getAllMethodsIncludingSuperclasses(): List<Method> {
        val ret = declaredMethods.toMutableList()

        superclass?.run { ret.addAll(getAllMethodsIncludingSuperclasses()) }

        return ret
    }

}
