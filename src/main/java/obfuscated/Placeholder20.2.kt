package obfuscated

internal class Placeholder20
