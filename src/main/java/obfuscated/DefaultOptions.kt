/*
 * Options type that passes null or zero for every base-option argument.
 */
package obfuscated

class DefaultOptions protected constructor() : BaseOptions<DefaultOptions>(null, 0L, null, null, null)
