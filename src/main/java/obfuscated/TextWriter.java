/*
 * Sink for character runs and key entries; both calls can throw ParseException2.
 */
package obfuscated;

public interface TextWriter {

    void writeChars(char[] data, int length) throws ParseException2;

    void writeEntry(String key, String rawValue, String escapedValue) throws ParseException2;

}
