/*
 * Binds the work spec id first and its override generation second. A row whose generation has
 * changed is left alone; otherwise its override is set to Long.MAX_VALUE.
 */
package obfuscated;

class ResetScheduleOverrideQuery extends SqlStatementBase {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
    }

    public ResetScheduleOverrideQuery(AppDatabase database) {
        super(database);
    }
}
