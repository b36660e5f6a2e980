/*
 * Result handler subclass that passes null for both superclass constructor arguments and adds
 * nothing else.
 */
package obfuscated;

public final class IntentResultHandler extends IntentResultBase implements ResultCallback5 {

    protected IntentResultHandler() {
        super(null, null);
    }
}
