package obfuscated

class Marker7 {
}
