package obfuscated

class PlaceholderA6
