package obfuscated

internal class Placeholder18
