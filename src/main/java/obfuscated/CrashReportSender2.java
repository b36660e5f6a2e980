/*
 * Continuation that acts on a boolean decision about cached crash reports. On false, it deletes
 * the report files that match the crash filter and empties the session, priority and native report
 * directories. It then resolves the unsent-reports task with null and returns an already-finished
 * null task. On true, it resolves the data-collection gate's task and chains a ReportSendCallback
 * onto the stored task using the controller's transport.
 */
package obfuscated;

import java.io.File;
import java.util.List;

class CrashReportSender2 implements TaskContinuation<Boolean, Void> {
   public final CrashReportController controller;
   public final PendingTask taskSource;

   public CrashReportSender2(CrashReportController controller, PendingTask settingsDataTask) {
      this.controller = controller;
      this.taskSource = settingsDataTask;
   }

   @Override
   public final PendingTask continueWith(Object value) {
      Boolean toSendValue = (Boolean) value;
      boolean toSend = toSendValue;
      Log2 ll = Log2.DEFAULT;
      if (!toSend) {
         ll.debug("Deleting cached crash reports...");
         CrashReportFilter filter = CrashReportController.CRASH_FILTER;
         // File.listFiles returns null when the directory cannot be listed. The result goes
         // through nullToEmpty before it is iterated.
         for (File f : (List<File>) CrashFiles.nullToEmpty(this.controller.fileStore.reportsDir.listFiles(filter))) {
            f.delete();
         }

         CrashFiles fileStore = this.controller.settings.storage.directories;
         FileDeleter.deleteAll(CrashFiles.nullToEmpty(fileStore.sessionReportsDir.listFiles()));
         FileDeleter.deleteAll(CrashFiles.nullToEmpty(fileStore.priorityReportsDir.listFiles()));
         FileDeleter.deleteAll(CrashFiles.nullToEmpty(fileStore.nativeReportsDir.listFiles()));
         // Resolves the unsent-reports task before handing back the finished null result, so code
         // that waits on it sees the reports as handled.
         this.controller.unsentReportsTask.trySetResult(null);
         return TaskUtils.forResult(null);
      } else {
         ll.info("Sending cached crash reports...", (Throwable) null);
         boolean tokenValid = toSendValue;
         DataCollectionGate dataCollectionGate = this.controller.dataCollectionGate;
         if (tokenValid) {
            // The gate's task is resolved before the send is chained, so waiting data collection
            // is released first.
            dataCollectionGate.dataCollectionTask.trySetResult(null);
            return this.taskSource.continueWithTask(this.controller.transportHolder.transport, new ReportSendCallback(this));
         } else {
            throw new IllegalStateException("An invalid data collection token was used.");
         }
      }
   }
}
