/*
 * Empty implementation of PendingContract, marked with Keep and adding no members.
 */
package obfuscated;

@Keep
public class PendingStub implements PendingContract {
}
