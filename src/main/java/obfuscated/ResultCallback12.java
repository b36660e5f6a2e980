/*
 * Callback that receives one result, and its accept method may throw IOException.
 */
package obfuscated;

import java.io.IOException;

public interface ResultCallback12 {
    void accept(CallbackResult result) throws IOException;
}
