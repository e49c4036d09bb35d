/*
 * Null-tolerant collection helpers: size treats a null collection as size 0, and isEmpty builds on
 * that, so null counts as empty.
 */
package com.obbetia.nirvana.common;

import java.util.Collection;

/**
 * @projectName nirvana
 * @description: CollectionUtils
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return (size(collection) == 0);
    }

    public static int size(Collection collection) {
        return (collection == null) ? 0 : collection.size();
    }
}
