package obfuscated

class PlaceholderC9
