/*
 * Single-method interface that yields a Number read from a JsonReader2.
 */
package obfuscated;

public interface ValueProvider5 {
    Number getValue(JsonReader2 reader);
}
