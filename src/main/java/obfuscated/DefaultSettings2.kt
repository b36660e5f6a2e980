/*
 * Extends BaseSettings with fixed null, false and zero arguments and declares two empty nested
 * classes.
 */
package obfuscated

class DefaultSettings2 protected constructor() : BaseSettings(null, null, null, false, false, null, 0) {

    class Entry

    class Key private constructor()
}
