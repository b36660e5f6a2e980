/*
 * Declares no members of its own beyond those of ListenerBase.
 */
package obfuscated;

public interface Listener extends ListenerBase {

}
