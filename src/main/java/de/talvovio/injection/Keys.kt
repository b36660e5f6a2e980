package de.talvovio.injection

import java.lang.reflect.Type
import javax.inject.Qualifier

/**
 * Builds the string keys the injector files its providers under: the type's name, with Kotlin's
 * `? extends` wildcards dropped so a field, a parameter and a provider method of one type meet,
 * followed by the qualifier annotation if there is one.
 */
object Keys {

    @JvmStatic
    @JvmOverloads
    fun get(type: Type, annotations: Array<out Annotation> = emptyArray(), element: Any? = null): String {
        val typeName = type.typeName.replace("? extends ", "")
        val qualifier = annotations.firstOrNull { it.annotationClass.java.isAnnotationPresent(Qualifier::class.java) }
        return if (qualifier == null) typeName else "$qualifier $typeName"
    }

    @JvmStatic
    fun keyFor(type: Type): String = get(type)
}
