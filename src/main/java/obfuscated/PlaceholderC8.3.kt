package obfuscated

class PlaceholderC8
