/*
 * Empty GeneratedMarker class that implements ComponentHost.Contract without declaring any
 * members.
 */
package obfuscated

@GeneratedMarker
internal class PlaceholderIota : ComponentHost.Contract
