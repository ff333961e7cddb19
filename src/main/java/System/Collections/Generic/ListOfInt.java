package System.Collections.Generic;

import java.util.ArrayList;

/**
 * A list of ints under the C# names the app calls; get and size are ArrayList's own.
 */
public class ListOfInt extends ArrayList<Integer> {
    public void Add(int value) {
        add(value);
    }

    public void RemoveAt(int index) {
        remove(index);
    }
}
