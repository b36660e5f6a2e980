package de.talvovio.validation.predicates

import de.talvovio.validation.Field

/**
 * The test of a Rule: whether a field's value holds. dependsOn names the other fields the test
 * reads, so their edits re-check it.
 */
interface Predicate<T> {
    fun test(source: Field<T>, value: T?): Boolean

    fun dependsOn(field: Field<*>): Boolean = false
}

/** A predicate that tests the value alone. */
class CheckPredicate<T>(private val check: (T?) -> Boolean) : Predicate<T> {
    override fun test(source: Field<T>, value: T?): Boolean = check(value)
}
