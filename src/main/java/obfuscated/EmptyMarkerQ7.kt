/*
 * Empty class without members, annotations or any state.
 */
package obfuscated

class EmptyMarkerQ7
