package obfuscated

class PlaceholderA8
