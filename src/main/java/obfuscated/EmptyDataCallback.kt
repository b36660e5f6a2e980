/*
 * Implements DataLoader.Callback without overriding anything, so it relies entirely on the
 * interface's default members.
 */
package obfuscated

private class EmptyDataCallback<DataT> : DataLoader.Callback<DataT>
