/*
 * Package-private final class that declares no fields or methods.
 */
package obfuscated;

final class ModuleInfo {


}
