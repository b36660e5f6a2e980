/*
 * Empty class marked with Keep, with no members or logic.
 */
package obfuscated

@Keep
class ContractFlagsB
