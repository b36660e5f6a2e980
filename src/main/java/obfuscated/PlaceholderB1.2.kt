package obfuscated

class PlaceholderB1
