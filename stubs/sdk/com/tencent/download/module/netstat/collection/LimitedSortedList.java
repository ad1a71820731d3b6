// Stand-in for the Tencent downloader's LimitedSortedList: a list kept in its comparator's order
// (an element goes after those it ties with) that never holds more than its bound. When an add
// goes past it, the element at the far end is dropped: the last one, or the first one when
// dropFirst is set. Callers synchronize access themselves.
package com.tencent.download.module.netstat.collection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LimitedSortedList<T> {
    private final List<T> items = new ArrayList<>();
    private final int bound;
    private final Comparator<? super T> comparator;
    private final boolean dropFirst;

    public LimitedSortedList(int bound, Comparator<? super T> comparator, boolean dropFirst) {
        this.bound = bound;
        this.comparator = comparator;
        this.dropFirst = dropFirst;
    }

    public boolean add(T item) {
        int index = items.size();
        while (index > 0 && comparator.compare(items.get(index - 1), item) > 0) {
            index--;
        }
        items.add(index, item);
        while (items.size() > bound) {
            items.remove(dropFirst ? 0 : items.size() - 1);
        }
        return true;
    }

    public int size() {
        return items.size();
    }

    public T get(int index) {
        return items.get(index);
    }
}
