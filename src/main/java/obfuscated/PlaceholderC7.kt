package obfuscated

@WR7
class PlaceholderC7
