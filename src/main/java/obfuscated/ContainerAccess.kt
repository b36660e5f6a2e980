package obfuscated

/** Marks a class that reads the app's component container. */
annotation class ContainerAccess
