package obfuscated

internal class Placeholder21
