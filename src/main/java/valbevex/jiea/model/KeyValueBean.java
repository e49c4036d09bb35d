package valbevex.jiea.model;

import java.io.Serializable;

/**
 * One row of a read-only info list: a label and its value.
 */
public class KeyValueBean<K, V> implements Serializable {

    private K key;
    private V value;

    public void put(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}
