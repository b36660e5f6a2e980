package obfuscated

internal class Placeholder22
