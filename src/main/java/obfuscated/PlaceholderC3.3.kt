package obfuscated

class PlaceholderC3
