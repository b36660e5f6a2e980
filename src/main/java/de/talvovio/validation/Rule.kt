package de.talvovio.validation

import android.content.res.Resources
import de.talvovio.validation.predicates.Predicate

/**
 * One check of a Field: check decides whether the value passes, message gives the text shown when
 * it does not. A rule depends on the fields it is attached to and on those its predicate reads.
 */
abstract class Rule<T>(
    val predicate: Predicate<T>,
    private val errorMessage: (T?, Resources) -> CharSequence,
) {
    internal val fields: MutableSet<Field<*>> = mutableSetOf()

    abstract fun check(source: Field<T>, value: T?): Boolean

    fun message(value: T?, resources: Resources): CharSequence = errorMessage(value, resources)

    fun dependsOn(field: Field<*>): Boolean = field in fields || predicate.dependsOn(field)
}
