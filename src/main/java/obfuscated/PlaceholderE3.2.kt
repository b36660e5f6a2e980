package obfuscated

class PlaceholderE3
