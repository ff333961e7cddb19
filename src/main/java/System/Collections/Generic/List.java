package System.Collections.Generic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A java.util.ArrayList under the C# names the app calls. Gson writes and reads it as a JSON
 * array, like any other Collection.
 */
public class List<T> extends ArrayList<T> {
    public List() {
    }

    public List(T[] items) {
        super(Arrays.asList(items));
    }

    public void Add(T item) {
        add(item);
    }

    public void AddRange(Collection<? extends T> items) {
        addAll(items);
    }

    /**
     * Removes the first occurrence of the value, if there is one.
     */
    public void Remove(T item) {
        remove(item);
    }

    public void RemoveAt(int index) {
        remove(index);
    }
}
