/*
 * Plain empty class without annotations, members or any state.
 */
package obfuscated

class Placeholder510
