/*
 * Writes WorkProgressRecord rows into WorkProgress, and a row with a conflicting key is replaced
 * instead of failing.
 */
package obfuscated;

class WorkProgressInsertAdapter extends InsertAdapter<WorkProgressRecord> {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public final void bind(StatementBinder statement, Object obj) {
        WorkProgressRecord progressRecord = (WorkProgressRecord) obj;
        // Index 1 fills work_spec_id and index 2 fills progress, in placeholder order; progress is
        // passed through androidx.work.d.b.b and bound as a blob.
        statement.bindString(1, progressRecord.workSpecId);
        androidx.work.d.b_4.getClass();
        statement.bindBlob(2, androidx.work.d.b.b(progressRecord.progress));
    }

    public WorkProgressInsertAdapter(Database database) {
        super(database);
    }
}
