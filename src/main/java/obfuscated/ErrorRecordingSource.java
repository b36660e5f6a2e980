/*
 * Forwarding byte source that stores any IOException raised by a read in the shared catching body
 * and then rethrows it. The caller still sees the failure, and the body keeps the last exception
 * for later inspection.
 */
package obfuscated;

import java.io.IOException;

class ErrorRecordingSource extends ForwardingSource {
    public final Converter.CatchingBody state;

    public ErrorRecordingSource(Converter.CatchingBody countingFileResponseBody, ByteSource2 source) {
        super(source);
        this.state = countingFileResponseBody;
    }

    @Override
    public final long read2(Buffer sink, long byteCount) {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                return super.read2(sink, byteCount);
            } catch (IOException iOException) {
                // The store must happen before the throw; a later failing read replaces the
                // earlier exception.
                this.state.error = iOException;
                throw iOException;
            }
        } catch (Throwable undeclared) {
            // Every throwable leaves unchanged; the generic cast in the helper lets a checked
            // exception pass even though read2 declares none.
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
