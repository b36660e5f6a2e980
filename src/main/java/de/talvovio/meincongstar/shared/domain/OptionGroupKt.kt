/*
 * Flattens a nullable list of option groups into one list of their options, in group order; a null
 * list gives null, not an empty list.
 */
@file:JvmName("OptionGroupKt")

package de.talvovio.meincongstar.shared.domain

fun List<OptionGroup>?.options(): List<Option>? {
    return this?.flatMap { it.options() }
}

fun List<OptionGroup>?.availableOptions(): List<AvailableOption>? {
    return this?.flatMap { it.availableOptions }
}

fun List<OptionGroup>?.bookedOptions(): List<BookedOption>? {
    return this?.flatMap { it.bookedOptions }
}
