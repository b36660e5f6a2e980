/*
 * Statement whose b returns SQL that removes every WorkProgress row and takes no parameters.
 */
package obfuscated;

class DeleteWorkProgressQuery extends tx7 {
  public DeleteWorkProgressQuery(pX6 database) {
    super(database);
  }

  @Override
  public final String b() {
    final String query = "DELETE FROM WorkProgress";
    return query;
  }
}
