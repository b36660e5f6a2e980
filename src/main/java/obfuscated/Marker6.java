package obfuscated;

// Marker interface
@Keep2
interface Marker6
{
}
