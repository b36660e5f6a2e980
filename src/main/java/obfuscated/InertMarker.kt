/*
 * Empty class with no members and no behaviour.
 */
package obfuscated

@InAppMessagingScope
class InertMarker
