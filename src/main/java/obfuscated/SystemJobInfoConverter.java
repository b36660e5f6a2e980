/*
 * Stores three values computed at construction: the job constraints, a persistable flag, and a
 * ComponentName for WorkManager's SystemJobService. TAG is created once, when the class is
 * initialized, through LogTags.createTag.
 */
package obfuscated;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

@SuppressLint("ClassVerificationFailure")
@SingletonAnnotation
@Retained
class SystemJobInfoConverter {

    public static final String TAG = LogTags.createTag("SystemJobInfoConverter");
    public final ComponentName jobServiceName;
    public final boolean persistable;
    public final JobConstraints constraints;

    public SystemJobInfoConverter(Context context, JobConstraints constraints, boolean persistable) {
        this.constraints = constraints;
        // The application context is used instead of the passed one, so the component name does
        // not depend on whichever context, such as an activity, the caller supplied.
        Context applicationContext = context.getApplicationContext();
        this.jobServiceName = new ComponentName(applicationContext, SystemJobService.class);
        this.persistable = persistable;
    }
}
