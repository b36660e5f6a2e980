/*
 * ProgressUpdater implementation that keeps the WorkManager WorkDatabase and the ExecutorProvider
 * passed to its constructor. Its log tag is built once by LogUtils.tagFor.
 */
package obfuscated;

import androidx.work.impl.WorkDatabase;

@Keep2
public class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = LogUtils.tagFor("WorkProgressUpdater");

    public final ExecutorProvider taskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            ExecutorProvider argTaskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = argTaskExecutor;
    }
}
