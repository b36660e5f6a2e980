/*
 * Declares an empty, unannotated class with no fields, members or behavior.
 */
package obfuscated

class PlaceholderTypeW {

}
