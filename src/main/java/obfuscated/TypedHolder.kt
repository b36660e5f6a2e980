/*
 * Implements ScrollTracker.Callback for DataT without adding members of its own.
 */
package obfuscated

internal class TypedHolder<DataT> : ScrollTracker.Callback<DataT>
