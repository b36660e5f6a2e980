/*
 * Holds a flag for incoming requests and a maximum request count, both set once in the
 * constructor; the settings argument is not kept.
 */
package obfuscated;

public class Settings3 {
    public final boolean enabledForIncomingRequests;
    public final int maxRequest;

    public Settings3(RequestSettings settings, boolean z, int i) {
        this.enabledForIncomingRequests = z;
        this.maxRequest = i;
    }
}
