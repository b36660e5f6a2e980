package obfuscated

class PlaceholderC7
