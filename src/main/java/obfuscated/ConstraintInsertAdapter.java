/*
 * Binds a ConstraintRecord to an insert into the constraints table that skips conflicting rows.
 */
package obfuscated;

class ConstraintInsertAdapter extends InsertAdapter<ConstraintRecord> {
   public ConstraintInsertAdapter(SqlDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) stores an id of 0 as NULL rather than as zero.
      return "INSERT OR IGNORE INTO `constraints` (`id`,`constraintId`,`count`,`range`) VALUES (nullif(?, 0),?,?,?)";
   }

   @Override
   public final void bind(SqlStatement statement, Object entity) {
      ConstraintRecord entity2 = (ConstraintRecord)entity;
      statement.bindLong(1, entity2.id);
      String constraintId = entity2.constraintId;
      // A null constraintId is bound explicitly with bindNull rather than passed to bindString.
      if(constraintId == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, constraintId);
      }

      statement.bindLong(3, (long)entity2.count);
      statement.bindLong(4, (long)entity2.range);
   }
}
