/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package obfuscated;

public final class ResourceKeys {
}
