package obfuscated

/**
 * Implements the contract without adding any members.
 */
internal class PlaceholderIota : ComponentHost.Contract
