/*
 * Empty Binding with no members of its own, annotated with BindingMarker.
 */
package obfuscated

@BindingMarker
class PlaceholderBinding : Binding
