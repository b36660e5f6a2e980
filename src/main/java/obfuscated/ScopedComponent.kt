/*
 * Interface adding nothing beyond what it inherits from KeyIndexSource.
 */
package obfuscated

interface ScopedComponent : KeyIndexSource
