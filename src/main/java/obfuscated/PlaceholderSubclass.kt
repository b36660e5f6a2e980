/*
 * Open, internal subclass of BaseView that adds no members of its own.
 */
package obfuscated

@StableContract
internal open class PlaceholderSubclass : BaseView()
