/*
 * ArrayList that reports each structural or element change to registered callbacks through a
 * ChangeDispatcher, giving the start index and count of the affected range. Inserts go through
 * notifyChanged with code 2, removals send code 4 and set sends code 1. Every notification is sent
 * after the underlying list has changed, so callbacks see the new contents.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;

public class ObservableList<T> extends ArrayList<T> implements ListObservable<T>
{
    /**
     * Transient, so it is null after Java deserialization. Every dispatch therefore checks for
     * null, and adding a callback recreates the dispatcher.
     */
    public transient ChangeDispatcher observers;

    public ObservableList()
    {
        observers = new ChangeDispatcher();
    }

    @Override
    public final void addListChangedCallback(ListObservable.ChangeCallback callback)
    {
        if (observers == null)
        {
            observers = new ChangeDispatcher();
        }
        observers.addCallback(callback);
    }

    @Override
    public final void removeListChangedCallback(ListObservable.ChangeCallback callback)
    {
        ChangeDispatcher changedregistry = observers;
        if (changedregistry != null)
        {
            changedregistry.removeCallback(callback);
        }
    }

    @Override
    public final boolean add(T obj)
    {
        // Appends land at the end, so after the add the one-item range starts at size() - 1.
        super.add(obj);
        notifyChanged(size() - 1, 1);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection)
    {
        // The old size marks where the new items start: with 3 items and 2 added, the range is (3,
        // 2).
        int i = size();
        boolean flag = super.addAll(collection);
        if (flag)
        {
            notifyChanged(i, size() - i);
        }
        return flag;
    }

    public final void notifyChanged(int i, int j)
    {
        ChangeDispatcher changedregistry = observers;
        if (changedregistry != null)
        {
            changedregistry.dispatchChange(this, 2, ChangeDispatcher.createRange(i, j));
        }
    }

    @Override
    public final void clear()
    {
        int i = size();
        super.clear();
        // A list that was already empty sends no removal, as nothing was removed.
        if (i != 0)
        {
            ChangeDispatcher changedregistry = observers;
            if (changedregistry != null)
            {
                changedregistry.dispatchChange(this, 4, ChangeDispatcher.createRange(0, i));
            }
        }
    }

    @Override
    public final T remove(int i)
    {
        T obj = super.remove(i);
        ChangeDispatcher changedregistry = observers;
        if (changedregistry != null)
        {
            changedregistry.dispatchChange(this, 4, ChangeDispatcher.createRange(i, 1));
        }
        return obj;
    }

    @Override
    public final void removeRange(int fromindex, int toindex)
    {
        super.removeRange(fromindex, toindex);
        // The count is toindex - fromindex and is sent even when it is 0.
        int range = toindex - fromindex;
        ChangeDispatcher changedregistry = observers;
        if (changedregistry != null)
        {
            changedregistry.dispatchChange(this, 4, ChangeDispatcher.createRange(fromindex, range));
        }
    }

    @Override
    public final Object set(int i, Object obj)
    {
        T obj1 = super.set(i, (T) obj);
        ChangeDispatcher changedregistry = observers;
        if (changedregistry != null)
        {
            changedregistry.dispatchChange(this, 1, ChangeDispatcher.createRange(i, 1));
        }
        return obj1;
    }

    @Override
    public final void add(int i, Object obj)
    {
        super.add(i, (T) obj);
        notifyChanged(i, 1);
    }

    @Override
    public final boolean addAll(int i, Collection collection)
    {
        boolean flag = super.addAll(i, collection);
        if (flag)
        {
            // The count is the collection's size because the items are inserted contiguously at i.
            notifyChanged(i, collection.size());
        }
        return flag;
    }

    @Override
    public final boolean remove(Object obj)
    {
        // Delegates to remove(int) so exactly one removal event is sent; only the first equal
        // element is removed.
        int i = indexOf(obj);
        if (i >= 0)
        {
            remove(i);
            return true;
        } else
        {
            return false;
        }
    }
}
