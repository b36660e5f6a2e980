/*
 * Describes tag-group changes as three maps from group name to tag set: tags to add, tags to
 * remove, and groups set outright. It converts to and from JSON under the keys add, remove and set
 * and compares by map contents, and merge folds an ordered list of mutations into at most two
 * equivalent ones: one with every set group, one with the net adds and removes of the other
 * groups.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Keep2
public class TagGroupsMutation implements JsonConvertible {

    public final Map addTags;
    public final Map removeTags;
    public final Map setTags;

    /**
     * Null maps become immutable empty maps, so the fields are never null; non-null maps are
     * stored as passed, not copied.
     */
    public TagGroupsMutation(HashMap map, HashMap map2, HashMap map3) {
        this.addTags = map == null ? Collections.emptyMap() : map;
        this.removeTags = map2 == null ? Collections.emptyMap() : map2;
        this.setTags = map3 == null ? Collections.emptyMap() : map3;
    }

    public static List<TagGroupsMutation> merge(List<TagGroupsMutation> list) {
        boolean isEmpty;
        if (list != null) {
            isEmpty = list.isEmpty();
        } else {
            isEmpty = true;
        }
        // A null or empty list yields an immutable empty list.
        if (isEmpty) {
            return Collections.emptyList();
        }

        // hashMap collects net additions, hashMap2 net removals and hashMap3 replaced groups, each
        // keyed by trimmed group name; each mutation's add, remove and set maps are applied in
        // that order.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashMap hashMap3 = new HashMap();
        Iterator<TagGroupsMutation> iterator = list.iterator();
        while (iterator.hasNext()) {
            TagGroupsMutation next = iterator.next();
            Map map = next.addTags;
            if (map != null) {
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Set set = (Set) entry.getValue();
                    // Names are only trimmed, not case-folded, so " team" and "team" combine but
                    // "Team" stays separate.
                    String lowerCase = ((String) entry.getKey()).trim();
                    // Blank names and null or empty tag sets are skipped.
                    if (!lowerCase.isEmpty() && set != null && !set.isEmpty()) {
                        Set set2 = (Set) hashMap3.get(lowerCase);
                        // A group already set earlier takes added tags straight into its
                        // replacement set.
                        if (set2 != null) {
                            set2.addAll(set);
                        } else {
                            Set set3 = (Set) hashMap2.get(lowerCase);
                            // Otherwise added tags cancel matching pending removals, and a group
                            // whose removals run out leaves that map.
                            if (set3 != null) {
                                set3.removeAll(set);
                                if (set3.isEmpty()) {
                                    hashMap2.remove(lowerCase);
                                }
                            }
                            Set set4 = (Set) hashMap.get(lowerCase);
                            if (set4 == null) {
                                // Fresh HashSets are used so that merging never changes the sets
                                // inside the input mutations.
                                set4 = new HashSet();
                                hashMap.put(lowerCase, set4);
                            }
                            set4.addAll(set);
                        }
                    }
                }
            }

            Map map2 = next.removeTags;
            if (map2 != null) {
                Iterator it2 = map2.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    Set set5 = (Set) entry2.getValue();
                    String lowerCase2 = ((String) entry2.getKey()).trim();
                    if (!lowerCase2.isEmpty() && set5 != null && !set5.isEmpty()) {
                        Set set6 = (Set) hashMap3.get(lowerCase2);
                        // Removing from an already set group edits its replacement set, which may
                        // end up empty and then sets the group to no tags.
                        if (set6 != null) {
                            set6.removeAll(set5);
                        } else {
                            // Mirrors the add path: removals cancel matching pending additions,
                            // dropping the group when none remain, then join the removal set.
                            Set set7 = (Set) hashMap.get(lowerCase2);
                            if (set7 != null) {
                                set7.removeAll(set5);
                                if (set7.isEmpty()) {
                                    hashMap.remove(lowerCase2);
                                }
                            }
                            Set set8 = (Set) hashMap2.get(lowerCase2);
                            if (set8 == null) {
                                set8 = new HashSet();
                                hashMap2.put(lowerCase2, set8);
                            }
                            set8.addAll(set5);
                        }
                    }
                }
            }

            Map map3 = next.setTags;
            if (map3 != null) {
                Iterator it3 = map3.entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it3.next();
                    Set set9 = (Set) entry3.getValue();
                    String lowerCase3 = ((String) entry3.getKey()).trim();
                    // A set entry with a null tag set still counts and stores an empty set; either
                    // way it discards earlier adds and removes for the group.
                    if (!lowerCase3.isEmpty()) {
                        if (set9 != null) {
                            hashMap3.put(lowerCase3, new HashSet(set9));
                        } else {
                            hashMap3.put(lowerCase3, new HashSet());
                        }
                        hashMap2.remove(lowerCase3);
                        hashMap.remove(lowerCase3);
                    }
                }
            }
        }

        // Example: add g {a, b}, then remove g {b, c}, then set h {x}, then add h {y} gives [set h
        // {x, y}] followed by [add g {a}, remove g {b, c}].
        ArrayList arrayList = new ArrayList();
        if (!hashMap3.isEmpty()) {
            arrayList.add(new TagGroupsMutation(null, null, hashMap3));
        }
        if (!hashMap.isEmpty() || !hashMap2.isEmpty()) {
            // Either map may be empty here; toJson leaves empty maps out.
            arrayList.add(new TagGroupsMutation(hashMap, hashMap2, null));
        }
        return arrayList;
    }

    public static TagGroupsMutation fromJson(FieldValue fieldValue) {
        JsonFields n = fieldValue.optMap();
        // Whatever TagParser returns for each key, null included, goes through the constructor's
        // null handling.
        return new TagGroupsMutation(TagParser.parseTagGroups(n.get("add")), TagParser.parseTagGroups(n.get("remove")), TagParser.parseTagGroups(n.get("set")));
    }

    @Override
    public final FieldValue toJson() {
        JsonFields.Builder f = JsonFields.newBuilder();
        Map map = this.addTags;
        // Empty maps are left out, so a mutation with no changes serializes to an empty JSON
        // object.
        if (map != null && !map.isEmpty()) {
            f.put("add", FieldValue.wrap(map));
        }
        Map map2 = this.removeTags;
        if (map2 != null && !map2.isEmpty()) {
            f.put("remove", FieldValue.wrap(map2));
        }
        Map map3 = this.setTags;
        if (map3 != null && !map3.isEmpty()) {
            f.put("set", FieldValue.wrap(map3));
        }
        return FieldValue.wrap(f.build());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes must match exactly, so a subclass instance never equals this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        TagGroupsMutation tagGroupsMutation = (TagGroupsMutation) obj;
        Map map = tagGroupsMutation.addTags;
        Map map2 = this.addTags;
        if (map2 != null) {
            if (!map2.equals(map)) {
                return false;
            }
        } else if (map != null) {
            return false;
        }

        Map map3 = tagGroupsMutation.removeTags;
        Map map4 = this.removeTags;
        if (map4 != null) {
            if (!map4.equals(map3)) {
                return false;
            }
        } else if (map3 != null) {
            return false;
        }

        Map map5 = tagGroupsMutation.setTags;
        Map map6 = this.setTags;
        if (map6 != null) {
            return map6.equals(map5);
        }
        return map5 == null;
    }

    @Override
    public final int hashCode() {
        Map map = this.addTags;
        // Combines with factor 31: for map hashes A, R and S the result is 961·A + 31·R + S, with
        // int overflow wrapping.
        int iHashCode = (map != null ? map.hashCode() : 0) * 31;
        Map map2 = this.removeTags;
        int iHashCode2 = (iHashCode + (map2 != null ? map2.hashCode() : 0)) * 31;
        Map map3 = this.setTags;
        return iHashCode2 + (map3 != null ? map3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TagGroupsMutation{addTags=" + this.addTags + ", removeTags=" + this.removeTags + ", setTags=" + this.setTags + "}";
    }
}
