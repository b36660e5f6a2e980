package obfuscated

internal class Placeholder02
