/*
 * Lazy item scope that forwards fillParent and align to the scope of
 * LazyItemScopeDelegate.DEFAULT, and holds an item value guarded by GuardedValue.
 */
package obfuscated

import androidx.compose.ui.Modifier

/**
 * Lazy item scope whose modifier helpers forward to a shared delegate.
 */
@DataClassAnnotation
class LazyItemModifierScope : LazyItemSizing, LazyItemAlignment {
    private val delegate: LazyItemScopeDelegate = LazyItemScopeDelegate.DEFAULT
    private val itemValue: ValueHolder

    init {
        val provider = ItemValueLambda(6, this)
        // The provider is ItemValueLambda built with 6 and this scope, and the message is the one
        // GuardedValue carries.
        itemValue = GuardedValue("Lazy item is not yet initialized", provider)
    }

    override fun fillParent(modifier: Modifier, fraction: Float, flag: Boolean): Modifier {
        return delegate.scope.fillParent(modifier, fraction, flag)
    }

    override fun align(modifier: Modifier, alignment: LayoutAlignment.Axis): Modifier {
        return delegate.scope.align(modifier, alignment)
    }
}
