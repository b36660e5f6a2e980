/*
 * Marker25 implementation whose only state is a TaskCompletionSource kept in a public final field.
 */
package obfuscated;

final class CallbackAdapter3 implements Marker25 {
    public final TaskCompletionSource callback;

    public CallbackAdapter3(TaskCompletionSource taskSource) {
        this.callback = taskSource;
    }
}
