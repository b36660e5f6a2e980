/*
 * Closeable contract for entries keyed by EventKey: existence checks, counts, queries, inserts,
 * bulk deletes and cursors.
 */
package obfuscated;

import java.io.Closeable;

@Stable
public interface EntryStore extends Closeable {

  void delete(Iterable keys);

  void deleteAll(Iterable keys);

  boolean exists(EventKey key);

  int size();

  long count(EventKey key);

  Iterable getAll();

  EventCursor open(EventKey key, EventRecord record);

  Iterable query(EventKey key);

  void insert(long id, EventKey key);
}
