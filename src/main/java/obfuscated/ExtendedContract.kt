/*
 * Extends BaseContract without adding members; the nested DefaultImpls class is empty.
 */
package obfuscated

interface ExtendedContract : BaseContract {
    class DefaultImpls
}
