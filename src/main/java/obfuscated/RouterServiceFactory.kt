package obfuscated

/**
 * The router setup feature's component, which FixedRouterConfigInitializer registers on the
 * injector; no binding of the feature is read through it.
 */
class RouterServiceFactory
