/*
 * Extends BaseDataSource without adding members, apart from an empty nested Holder class.
 */
package obfuscated

interface ScopedDataSource : BaseDataSource {
    class Holder
}
