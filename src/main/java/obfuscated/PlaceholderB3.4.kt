package obfuscated

class PlaceholderB3
