package pl.elvatix.utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap whose entries can also be read by their insertion index.
 */
public class MyLinkedMap<K, V> extends LinkedHashMap<K, V> {

    public Map.Entry<K, V> getEntry(int index) {
        Iterator<Map.Entry<K, V>> iterator = entrySet().iterator();
        for (int i = 0; i < index; i++) {
            iterator.next();
        }
        return iterator.next();
    }
}
