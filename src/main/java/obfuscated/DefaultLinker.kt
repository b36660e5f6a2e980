/*
 * Declares DefaultLinker, a LinkerBase subclass that adds only an empty companion object.
 */
package obfuscated

class DefaultLinker : LinkerBase() {
    companion object
}
