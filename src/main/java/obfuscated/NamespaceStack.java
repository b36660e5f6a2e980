/*
 * Tracks XML namespace prefix bindings across nested element scopes. push opens a scope that
 * shares its parent's tables, and the first declare in that scope clones them so that new bindings
 * stay local. getUri and getDeclaredPrefixes read the current scope, and pop discards it and
 * returns to the parent. Each pop must match an earlier push. reset returns to a single root scope
 * that binds only the reserved xml prefix.
 */
package obfuscated;

import java.util.EmptyStackException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NamespaceStack {

    public static final Enumeration emptyEnumeration =
                                           new Vector().elements();

    public Namespace[] stack;

    public Namespace current;

    public int depth;

    public boolean closed;


    public NamespaceStack() {
        
        reset();
    }


    public final boolean declarePrefix(String prefix, String uri) {
        
        // the xml and xmlns prefixes cannot be redeclared
        
        if (prefix.equals("xml") || prefix.equals("xmlns")) {
            
            return false;
        }
        
        current.declare(prefix, uri);
        
        return true;
    }


    public final Enumeration getDeclaredPrefixes() {
        
        // Lists only the prefixes declared in this scope, not inherited ones, because push resets
        // the list. The empty prefix appears when a default namespace was declared.
        return current.declaredPrefixes == null
               ? emptyEnumeration
               : current.declaredPrefixes.elements();
    }


    public final String getUri(String prefix) {
        
        Namespace ns = current;
        
        // default namespace prefix
        if ("".equals(prefix)) {
            
            return ns.defaultUri;
        }
        
        return ns.prefixToUri == null
               ? null
               : (String) ns.prefixToUri.get(prefix);
    }


    public final void pop() {

        // clear the tables of the namespace being popped
        {
        Namespace ns = this.stack[this.depth];
        // Nulling these fields only drops references, so a parent's tables that are shared by a
        // not-yet-copied child stay intact.
        ns.prefixToUri = null;
        ns.uriToPrefix = null;
        ns.localNames = null;
        ns.qualifiedNames = null;
        ns.defaultUri = null;
        }
        // Popping below the root throws EmptyStackException.
        if (--this.depth < 0) throw new EmptyStackException();
        this.current = this.stack[this.depth];
    }


    public final void push() {
        
        // Capacity doubles when the array is full. With 32 slots and depth 31, depth becomes 32
        // and a 64-slot array receives the 32 existing entries.
        if (++this.depth >= this.stack.length) {
            
            Namespace[] na = new Namespace[this.stack.length * 2];
            
            System.arraycopy(this.stack, 0, na, 0, this.stack.length);
            
            this.stack = na;
        }
        
        this.current = this.stack[this.depth];
        
        if (this.current == null) {
            
            this.current = this.stack[this.depth] = new Namespace();
        }
        
        if (this.depth > 0) {

            // share the parent's tables; they are copied on the first declaration
            Namespace parent = this.stack[this.depth - 1];
            this.current.declaredPrefixes = null;
            this.current.prefixToUri = parent.prefixToUri;
            this.current.uriToPrefix = parent.uriToPrefix;
            this.current.localNames = parent.localNames;
            this.current.qualifiedNames = parent.qualifiedNames;
            this.current.defaultUri = parent.defaultUri;
            // False marks the shared tables as not yet owned, so the first declare in this scope
            // clones them through inherit.
            this.current.initialized = false;
        }
    }


    /**
     * Discards all scopes by allocating a fresh 32-slot array. It then binds the reserved xml
     * prefix directly through Namespace.declare, which bypasses the refusal in declarePrefix.
     */
    public final void reset() {
        
        this.stack = new Namespace[32];
        this.closed = false;
        this.depth = 0;
        this.current = new Namespace();
        this.stack[0] = this.current;
        
        // set parent defaults
        this.current.declare("xml", "http://www.w3.org/XML/1998/namespace");
    }



    public final class Namespace {

        /**
         * Forward and reverse prefix maps. In uriToPrefix, the last prefix declared for a URI
         * replaces any earlier one.
         */
        public Hashtable prefixToUri;

        public Hashtable uriToPrefix;

        public Hashtable localNames;

        public Hashtable qualifiedNames;

        public String defaultUri = null;

        public Vector declaredPrefixes = null;


        public boolean initialized = false;


        public Namespace() {
            
            inherit();
        }


        public final void inherit() {
            
            // The clone is shallow, which is enough because keys and values are strings. A null
            // table, as in a brand-new scope, gets a fresh empty one instead.
            this.prefixToUri = (this.prefixToUri != null)
                               ? (Hashtable) this.prefixToUri.clone()
                               : new Hashtable();
                               
            this.uriToPrefix = (this.uriToPrefix != null)
                               ? (Hashtable) this.uriToPrefix.clone()
                               : new Hashtable();
            
            this.localNames = new Hashtable();
            this.qualifiedNames = new Hashtable();
            
            this.initialized = true;
        }


        public final void declare(String prefix, String uri) {
            
            if (!this.initialized) {
                
                inherit();
            }
            
            if (this.declaredPrefixes == null) {
                
                this.declaredPrefixes = new Vector();
            }
            
            prefix = prefix.intern();
            // Both strings are interned, so equal prefixes and URIs share one instance; a null URI
            // throws NullPointerException here.
            uri    = uri.intern();
            
            if ("".equals(prefix)) {
                
                // An empty URI on the default prefix undeclares the default: declare("", "") sets
                // defaultUri to null, and getUri("") then returns null.
                this.defaultUri = "".equals(uri) ? null : uri;
            }
            else {
                
                this.prefixToUri.put(prefix,    uri);
                this.uriToPrefix.put(uri, prefix);
            }
            
            // The prefix is appended even if it is already listed, so declaring it twice in one
            // scope lists it twice.
            this.declaredPrefixes.addElement(prefix);
        }
    }

}    // NamespaceStack
