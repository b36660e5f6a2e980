/*
 * Empty class marked with Keep, declaring no members or behaviour.
 */
package obfuscated

@Keep
class ContractFlagsA
