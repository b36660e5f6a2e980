/*
 * Empty interface with no methods, usable only as a type marker.
 */
package obfuscated;

public interface Flag {
}
