/*
 * Final binder stub with a protected constructor that passes null for both base arguments.
 */
package obfuscated;

public final class ProtectedStub extends BinderStubBase implements ServiceContract2 {
    protected ProtectedStub() {
        super(null, null);
    }
}
