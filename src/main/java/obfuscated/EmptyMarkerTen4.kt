/*
 * Declares an empty class without members and without any annotation.
 */
package obfuscated

class EmptyMarkerTen4
