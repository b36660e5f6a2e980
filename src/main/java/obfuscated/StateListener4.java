package obfuscated;

/**
 * Listener interface fixed to StateUpdate values that adds no members.
 */
public interface StateListener4 extends Listener6<StateUpdate> {
}
