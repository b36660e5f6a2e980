/*
 * Adapts a one-argument function into an androidx Observer that passes each changed value to that
 * function. Equality and hash code follow the wrapped function, so two wrappers of the same
 * function compare equal and hash alike.
 */
package de.talvovio.meincongstar.features.contracts

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = this.function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
