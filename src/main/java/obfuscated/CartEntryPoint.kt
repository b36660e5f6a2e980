package obfuscated

/**
 * Takes no arguments, so the injector can build it directly.
 */
class CartEntryPoint @InjectConstructor constructor()
