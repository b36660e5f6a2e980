package de.talvovio.meincongstar.shared.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Utility class to work with lists.
 */
@SuppressWarnings("all") public final class ListUtility {
    private ListUtility() {
        // Static class constructor
    }

    /**
     * Checks if any item of the first list has the same string value as an item of the second
     * list, ignoring case.
     */
    public static <T extends Comparable> Boolean containsAnyIgnoreCase(List<T> a, List<T> b) {
        for (T x : a) {
            for (T y : b) {
                if (x.toString().equalsIgnoreCase(y.toString())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Joins two lists and returns the resulting list.
     *
     * @return Joined list
     */
    public static <T> List<T> concatenate(List<? extends T> list1, List<? extends T> list2) {
        List<T> resultList = new ArrayList<>(list1);
        resultList.addAll(list2);

        return resultList;
    }

    /**
     * Finds and returns the single item of a list that matches the given criterion. Returns null
     * if no item matches or throws an exception if multiple items match the criterion.
     */
    public static <T> T findSingle(@Nullable List<T> items, @NonNull Func1<T, Boolean> criterion) {
        if (items == null) {
            return null;
        }

        // The whole list is filtered before counting, so the criterion runs on every item.
        List<T> equalItems = filter(items, criterion);
        if (equalItems.isEmpty()) {
            return null;
        }
        // Two or more matches throw instead of picking one.
        if (equalItems.size() != 1) {
            throw new IllegalArgumentException("The given filter matches more than one list item!");
        }

        return equalItems.get(0);
    }

    /**
     * Finds and returns the first item of a list that matches the given criterion. Returns null if
     * no item matches.
     */
    public static <T> T findFirst(@Nullable List<T> items, @NonNull Func1<T, Boolean> criterion) {
        if (items == null) {
            return null;
        }

        // The criterion runs on every item, even after the first match.
        List<T> equalItems = filter(items, criterion);
        if (equalItems.isEmpty()) {
            return null;
        }

        return equalItems.get(0);
    }

    /**
     * Returns a list that only contains the items of the given source list that match a given
     * criterion.
     */
    public static <T> List<T> filter(@NonNull Collection<T> source,
                                     @NonNull Func1<T, Boolean> criterion) {
        List<T> filtered = new ArrayList<>();
        for (T item : source) {
            // A criterion that returns null throws when it is unboxed.
            if (criterion.call(item)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Runs an action for each item of the given list.
     *
     * @param list   list of items
     * @param action action to perform for each item, item is a parameter
     * @param <T>    type of items in the list
     */
    public static <T> void forEachItem(@NonNull List<T> list, @NonNull Action1<T> action) {
        for (T item : list) {
            action.call(item);
        }
    }

    /**
     * Maps each item of a list to a new item. The type of the list may change.
     */
    public static <S, T> List<T> mapList(@Nullable List<S> source, @NonNull Func1<S, T> mapper) {
        // Null gives a new empty list, not null.
        if (source == null) {
            return new ArrayList<>();
        }

        List<T> result = new ArrayList<>(source.size());
        for (S item : source) {
            result.add(mapper.call(item));
        }
        return result;
    }

    /**
     * Checks if the given list is null or empty
     *
     * @return result of the check
     */
    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
