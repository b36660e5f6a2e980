/*
 * Declares an empty public class carrying just the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class DataRecordTwo
