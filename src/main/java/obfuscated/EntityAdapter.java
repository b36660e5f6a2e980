/*
 * Abstract base bound to a Ke9 subtype that declares no members.
 */
package obfuscated;

public abstract class EntityAdapter<T extends Ke9> {
}
