package de.talvovio.validation.predicates

import de.talvovio.validation.Field

/**
 * The predicates the forms' rules test: a checked box, a filled-in text, a length range, a pattern,
 * equality with another field (which the rule then depends on).
 */
object ValidationPredicates {
    fun isTrue(): Predicate<Boolean> = CheckPredicate { it == true }

    fun notEmpty(): Predicate<String> = CheckPredicate { !it.isNullOrEmpty() }

    fun required(): Predicate<String> = CheckPredicate { !it.isNullOrBlank() }

    fun lengthBetween(min: Int, max: Int): Predicate<String> = CheckPredicate { it != null && it.length in min..max }

    fun matchesRegex(regex: String): Predicate<String> = CheckPredicate { it != null && Regex(regex).matches(it) }

    fun <T> equalsField(other: Field<T>): Predicate<T> = object : Predicate<T> {
        override fun test(source: Field<T>, value: T?): Boolean = value == other.value

        override fun dependsOn(field: Field<*>): Boolean = field == other
    }
}

fun lengthBetween(min: Int, max: Int): Predicate<String> = ValidationPredicates.lengthBetween(min, max)

/** Holds for a checked box (a consent the form needs). */
fun accepted(): Predicate<Boolean> = ValidationPredicates.isTrue()

/** Holds for a text that matches [pattern] as a whole. */
fun regex(pattern: String): Predicate<String> = CheckPredicate { it != null && Regex(pattern).matches(it) }
