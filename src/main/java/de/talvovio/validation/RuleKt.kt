/*
 * Factory functions that build Rule instances from a predicate or a boolean check plus an error
 * source. Each returns an anonymous Rule. Its check either passes the predicate result through or
 * negates it. Its message lambda resolves a string resource, returns a fixed text, or delegates to
 * a caller-supplied provider. The two rule overloads pick the non-negated variants by the type of
 * error given.
 */
@file:JvmName("RuleKt")

package de.talvovio.validation

import android.content.res.Resources
import de.talvovio.validation.predicates.CheckPredicate
import de.talvovio.validation.predicates.Predicate

/**
 * Inverted rule: check fails whenever the predicate holds. The resource id is resolved only when
 * the message lambda is called with Resources.
 */
fun <T> negateWithError(predicate: Predicate<T>, orShowError: Int): Rule<T> = object : Rule<T>(predicate, { _, res -> res.getString(orShowError) }) {
    override fun check(source: Field<T>, value: T?): Boolean {
        return !predicate.test(source, value)
    }
}
fun <T> negateWithMessage(predicate: Predicate<T>, orShowError: CharSequence): Rule<T> = object : Rule<T>(predicate, { _, _ -> orShowError }) {
    override fun check(source: Field<T>, value: T?): Boolean {
        return !(predicate.test(source, value))
    }
}

fun <T> withError(predicate: Predicate<T>, orShowError: Int): Rule<T> = object : Rule<T>(predicate, { _, res -> res.getString(orShowError) }) {
    override fun check(source: Field<T>, value: T?): Boolean {
        return predicate.test(source, value)
    }
}

fun <T> withMessage(predicate: Predicate<T>, orShowError: CharSequence): Rule<T> = object : Rule<T>(predicate, { _, _ -> orShowError }) {
    override fun check(source: Field<T>, value: T?): Boolean {
        return predicate.test(source, value)
    }
}
/**
 * The provider receives the checked value and Resources, so the message can depend on what was
 * entered.
 */
fun <T> withErrorProvider(predicate: Predicate<T>, orShowError: ((T?, Resources) -> CharSequence)): Rule<T> = object : Rule<T>(predicate, orShowError) {
    override fun check(source: Field<T>, value: T?): Boolean {
        return predicate.test(source, value)
    }
}

fun <T> checkWithError(check: (T?) -> Boolean, orShowError: Int): Rule<T> {
    return negateWithError(CheckPredicate(check), orShowError)
}

/**
 * Passes when check returns true, otherwise shows the string resource. The lambda is wrapped in
 * CheckPredicate and goes through withError.
 */
fun <T> checkWithErrorRes(check: (T?) -> Boolean, orShowError: Int): Rule<T> {
    return withError(CheckPredicate(check), orShowError)
}

/** A rule that passes when the predicate holds, else shows the string resource. */
fun <T> rule(predicate: Predicate<T>, orShowError: Int): Rule<T> = withError(predicate, orShowError)

/** A rule that passes when the predicate holds, else shows the message. */
fun <T> rule(predicate: Predicate<T>, orShowError: CharSequence): Rule<T> = withMessage(predicate, orShowError)
