/*
 * Final subclass of the intent result base that passes null for both constructor arguments.
 */
package obfuscated;

public final class ComponentStub extends IntentResultBase implements ComponentContract {
    protected ComponentStub() {
        super(null, null);
    }
}
