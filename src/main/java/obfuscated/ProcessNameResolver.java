/*
 * Finds the name of the current process and caches it in a static field for later calls. From API
 * 28 it asks Application directly; below that it reads the first line of /proc/<pid>/cmdline, with
 * the pid also cached after the first lookup.
 */
package obfuscated;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

@Annotation3
public class ProcessNameResolver {

    public static String processName;
    public static int processId;

    private ProcessNameResolver() {
    }

    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                // 0 means the pid has not been fetched yet; once set, later calls reuse it.
                if (processId == 0) {
                    processId = android.os.Process.myPid();
                }
                int pid = processId;
                String name = null;
                if (pid > 0) {
                    BufferedReader reader = null;
                    try {
                        StringBuilder sb = new StringBuilder("/proc/");
                        sb.append(pid);
                        sb.append("/cmdline");
                        // Disk reads are allowed only while the file is opened; the earlier thread
                        // policy is restored in the finally right after.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            reader = new BufferedReader(new FileReader(sb.toString()));
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        String line = reader.readLine();
                        Checks.checkNotNull(line);
                        // trim strips leading and trailing characters at or below a space, which
                        // includes NUL bytes ending the cmdline text.
                        name = line.trim();
                    } catch (IOException ignored) {
                        // an unreadable cmdline leaves the name unset
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException closeFailure) {
                            }
                        }
                    }
                }
                // If the pid was not positive or reading failed, null is stored, so the next call
                // tries the lookup again.
                processName = name;
            }
        }
        return processName;
    }

}
