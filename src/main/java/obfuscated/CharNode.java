/*
 * Builds a Us0 from a string's characters; two CharNodes are equal when their d() results match,
 * and otherwise the superclass decides.
 */
package obfuscated;

public class CharNode extends Us0 {
   public static CharNode fromString(String text) {
      CharNode node = new CharNode(text.toCharArray());
      node.b = 0L;
      // Passes the last index, so "abc" gives 2 and an empty string gives -1.
      node.m(text.length() - 1);
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof CharNode) {
            CharNode otherNode = (CharNode)other;
            if (this.d().equals(otherNode.d())) {
               return true;
            }
         }

         return super.equals(other);
      }
   }

   public CharNode(char[] chars) {
      super(chars);
   }
}
