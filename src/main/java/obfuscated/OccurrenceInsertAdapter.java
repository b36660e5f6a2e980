/*
 * Supplies the SQL and parameter binding for writing an Occurrence row, where a conflicting row is
 * replaced.
 */
package obfuscated;

class OccurrenceInsertAdapter extends InsertAdapter<Occurrence> {
	public OccurrenceInsertAdapter(SqlDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		// nullif turns an id of 0 into NULL, so an Occurrence with id 0 writes NULL for the id.
		return "INSERT OR REPLACE INTO `occurrences` (`id`,`parentConstraintId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
	}

	@Override
	public final void bind(SqlStatement statement, Occurrence occurrence) {
		statement.bindLong(1, occurrence.id);
		// A null parentConstraintId is bound as SQL NULL rather than as a string.
		if (occurrence.parentConstraintId == null) {
			statement.bindNull(2);
		} else {
			statement.bindString(2, occurrence.parentConstraintId);
		}
		statement.bindLong(3, occurrence.timeStamp);
	}
}
