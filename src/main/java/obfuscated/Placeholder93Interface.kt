/*
 * Declares an interface that extends ContractBase and adds no members of its own.
 */
package obfuscated

interface Placeholder93Interface : ContractBase
