/*
 * Internal generic DataProvider implementation that declares no members of its own.
 */
package obfuscated

internal class DataHolder<DataT> : DataProvider<DataT>
