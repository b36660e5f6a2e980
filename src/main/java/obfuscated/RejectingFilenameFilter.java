/*
 * FilenameFilter whose accept never returns a result: throw null raises a NullPointerException on
 * every call.
 */
package obfuscated;

import java.io.File;
import java.io.FilenameFilter;

class RejectingFilenameFilter implements FilenameFilter {

    @Override
    public final boolean accept(File file, String str) {
        throw null;
    }
}
