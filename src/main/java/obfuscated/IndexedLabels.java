/*
 * A counted, index-addressed collection that gives a label, description and type for each entry.
 */
package obfuscated;

public interface IndexedLabels {

  int getCount();

  String getLabel(int i);

  String getDescription(int i);

  String getType(int i);
}
