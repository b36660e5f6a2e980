/*
 * A Serializer fixed to WriterContext, whose write call may throw IOException.
 */
package obfuscated;

import java.io.IOException;

public interface ValueWriter<T> extends Serializer<T, WriterContext> {
    void write(Object value, Object context) throws IOException;
}
