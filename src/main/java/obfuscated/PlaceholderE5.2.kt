package obfuscated

class PlaceholderE5
