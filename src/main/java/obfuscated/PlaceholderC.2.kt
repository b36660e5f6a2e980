package obfuscated

class PlaceholderC
