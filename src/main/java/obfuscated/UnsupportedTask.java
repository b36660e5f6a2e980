/*
 * PendingTask subclass that adds no state and only overrides execute.
 */
package obfuscated;

final class UnsupportedTask extends PendingTask {
    @Override
    public final void execute() {
        throw null;
    }
}
