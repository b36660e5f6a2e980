/*
 * Adds a negated LiveData view of a Boolean BindableField.
 */
@file:JvmName("BindableFieldKt")

package de.talvovio.meincongstar.shared.util

import androidx.lifecycle.LiveData

fun BindableField<Boolean>.negate(): LiveData<Boolean> {
    return map { !it }
}
