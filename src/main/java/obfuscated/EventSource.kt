/*
 * Interface whose only member is an empty nested callback interface.
 */
package obfuscated

interface EventSource {
    interface EventCallback
}
