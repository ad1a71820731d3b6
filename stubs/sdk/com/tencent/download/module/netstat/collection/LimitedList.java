// Stand-in for the Tencent downloader's LimitedList: a list that never holds more than its bound.
// When an add goes past it, the element at the far end is dropped: the last one, or the first
// one when dropFirst is set. Callers synchronize access themselves.
package com.tencent.download.module.netstat.collection;

import java.util.Iterator;
import java.util.LinkedList;

public class LimitedList<T> {
    private final LinkedList<T> items = new LinkedList<>();
    private final int bound;
    private final boolean dropFirst;

    public LimitedList(int bound, boolean dropFirst) {
        this.bound = bound;
        this.dropFirst = dropFirst;
    }

    public void add(int index, T item) {
        items.add(index, item);
        while (items.size() > bound) {
            if (dropFirst) {
                items.removeFirst();
            } else {
                items.removeLast();
            }
        }
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }
}
