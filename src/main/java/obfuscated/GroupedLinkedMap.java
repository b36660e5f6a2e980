/*
 * Pools values under keys, keeping one Entry per key in a circular doubly linked list with a
 * sentinel head, ordered from most to least recently polled. A HashMap finds each key's Entry, and
 * each Entry keeps its values in a list used as a stack. pollFor moves a key's entry to the front
 * and pops a value, put pushes a value and links new keys at the back, and removeLeastRecent pops
 * from the back, dropping groups it finds empty.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.HashMap;

class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel node: head.next is the most recently polled group and head.prev the least recent;
     * in an empty list both point at head.
     */
    public final Entry head = new Entry();
    public final HashMap keyToEntry = new HashMap<>();

    public static class Entry<K, V> {
        public final Object key;
        public Entry prev = this;
        public Entry next = this;
        public ArrayList values;

        public Entry() {
            this(null);
        }

        public Entry(Object obj) {
            this.key = obj;
        }
    }

    public final Object pollFor(Poolable poolable) {
        HashMap<Poolable, Entry<Poolable, Object>> hashMap = this.keyToEntry;
        Entry entry = hashMap.get(poolable);
        // A missing key gets a new, empty entry, so the call returns null but still records and
        // links the key; for an existing key the passed key is released and the stored one is
        // kept.
        if (entry == null) {
            entry = new Entry(poolable);
            hashMap.put(poolable, entry);
        } else {
            poolable.release();
        }
        // Unlink the entry and reinsert it right after the head (most recently used).
        Entry entry2 = entry.prev;
        // A brand-new entry points to itself, so this unlink changes nothing before it is linked
        // after head.
        entry2.next = entry.next;
        entry.next.prev = entry2;
        Entry<Poolable, Object> entry3 = this.head;
        entry.next = entry3.next;
        entry.prev = entry3;
        entry.next.prev = entry;
        entry.prev.next = entry;
        int i = 0;
        if (entry.values != null) {
            i = entry.values.size();
        }
        if (i > 0) {
            return entry.values.remove(i - 1);
        }
        return null;
    }

    public final void put(Poolable poolable, Object obj) {
        HashMap hashMap = this.keyToEntry;
        Entry entry = (Entry) hashMap.get(poolable);
        // New keys are linked just before head, the least recent end, until a pollFor moves them
        // forward.
        if (entry == null) {
            entry = new Entry(poolable);
            entry.next = entry;
            entry.prev = entry;
            Entry entry2 = this.head;
            entry.prev = entry2.prev;
            entry.next = entry2;
            entry2.prev = entry;
            entry.prev.next = entry;
            hashMap.put(poolable, entry);
        } else {
            poolable.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    public final Object removeLeastRecent() {
        Entry entry = this.head;
        // Walk backwards from the tail; entries without values are unlinked and dropped.
        for (Entry entry2 = entry.prev; !entry2.equals(entry); entry2 = entry2.prev) {
            Object remove = entry2.values != null ? entry2.values.size() > 0 ? entry2.values.remove(entry2.values.size() - 1) : null : null;
            if (remove != null) {
                return remove;
            }
            // entry2.prev is not changed by the unlink, so the loop still steps on to the next
            // older entry.
            Entry entry3 = entry2.prev;
            entry3.next = entry2.next;
            entry2.next.prev = entry3;
            HashMap hashMap = this.keyToEntry;
            Object obj = entry2.key;
            hashMap.remove(obj);
            ((Poolable) obj).release();
        }
        return null;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean z = false;
        for (Entry entry = this.head.next; !entry.equals(this.head); entry = entry.next) {
            z = true;
            sb.append('{');
            sb.append(entry.key);
            sb.append(':');
            sb.append(entry.values != null ? entry.values.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            // Removes the trailing comma and space, giving output like GroupedLinkedMap( {k:2},
            // {j:0} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
