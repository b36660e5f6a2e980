/*
 * Interface that extends ContractBase and adds no members.
 */
package obfuscated;

public interface StoreContract extends ContractBase {
}
