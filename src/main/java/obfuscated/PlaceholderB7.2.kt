package obfuscated

class PlaceholderB7
