package obfuscated

internal class Placeholder1
