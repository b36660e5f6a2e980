package obfuscated

@WR7
class PlaceholderA7
