/*
 * Declares one accessor that returns an item's integer index.
 */
package obfuscated;

public interface IndexedItem2 {
    int getIndex();
}
