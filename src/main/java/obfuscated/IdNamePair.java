/*
 * Holds an integer id and a name, both fixed at construction.
 */
package obfuscated;

public class IdNamePair {
    public final int id;
    public final String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
