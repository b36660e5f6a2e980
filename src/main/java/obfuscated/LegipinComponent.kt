package obfuscated

/**
 * The Legi PIN feature's bindings, which LegipinInitializer adds to the container. Its API
 * (LegiPinApi) is bound in the app's NetworkModule, and LegiPinRepository is made by its injectable
 * constructor, so nothing more is provided here.
 */
class LegipinComponent
