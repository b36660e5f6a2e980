/*
 * Query whose SQL statement removes every row from the events table.
 */
package obfuscated;

class DeleteEventsQuery extends tx7 {
   @Override
   public final String b() {
      return "DELETE FROM events";
   }

   public DeleteEventsQuery(Database database) {
      super(database);
   }
}
