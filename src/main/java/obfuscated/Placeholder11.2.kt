package obfuscated

internal class Placeholder11
