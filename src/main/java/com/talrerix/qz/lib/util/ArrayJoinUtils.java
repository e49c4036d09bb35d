package com.talrerix.qz.lib.util;

/**
 * 数组内容合并成字符串
 */
public final class ArrayJoinUtils {

    /**
     * <p>Joins the elements of the provided array into a single String
     * containing the provided list of elements.</p>
     *
     * <p>No delimiter is added before or after the list.
     * A {@code null} separator is the same as an empty String ("").
     * Null objects or empty strings within the array are represented by
     * empty strings.</p>
     *
     * <pre>
     * ArrayJoinUtils.join(null, *)               = null
     * ArrayJoinUtils.join([], *)                 = ""
     * ArrayJoinUtils.join([null], *)             = ""
     * ArrayJoinUtils.join(["a", "b", "c"], ";")  = "a;b;c"
     * ArrayJoinUtils.join(["a", "b", "c"], null) = "abc"
     * ArrayJoinUtils.join([null, "", "a"], ";")  = ";;a"
     * </pre>
     *
     * @param array     the array of values to join together, may be null
     * @param separator the separator to use, null treated as ""
     * @return the joined String, {@code null} if null array input
     */
    public static String join(Object[] array, String separator) {
        // A null array returns null here, so joinRange never reads length from null. The full
        // range is 0 to array.length.
        return array == null ? null : joinRange(array, separator, 0, array.length);
    }

    /**
     * <p>Joins the elements of the provided array into a single String
     * containing the provided list of elements.</p>
     *
     * <p>No delimiter is added before or after the list.
     * A {@code null} separator is the same as an empty String ("").
     * Null objects or empty strings within the array are represented by
     * empty strings.</p>
     *
     * <pre>
     * ArrayJoinUtils.joinRange(null, *, *, *)                 = null
     * ArrayJoinUtils.joinRange([], *, *, *)                   = ""
     * ArrayJoinUtils.joinRange([null], *, *, *)               = ""
     * ArrayJoinUtils.joinRange(["a", "b", "c"], ";", 1, 3)    = "b;c"
     * ArrayJoinUtils.joinRange(["a", "b", "c"], null, 0, 3)   = "abc"
     * ArrayJoinUtils.joinRange([null, "", "a"], ";", 0, 3)    = ";;a"
     * </pre>
     *
     * @param array      the array of values to join together, may be null
     * @param separator  the separator to use, null treated as ""
     * @param startIndex the first index to start joining from
     * @param endIndex   the index to stop joining from (exclusive). It is
     *                   an error to pass in an end index past the end of the array
     * @return the joined String, {@code null} if null array input
     */
    public static String joinRange(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = "";
        }

        // Number of elements in the range. Equal or reversed indexes return "" instead of
        // throwing; for example, start 3 and end 1 gives -2.
        int bufSize = endIndex - startIndex;
        if (bufSize <= 0) {
            return "";
        }

        // 按每个元素约16个字符预估容量
        StringBuilder buf = new StringBuilder(bufSize * 16);

        // Indexes are not checked. A negative startIndex or an endIndex past the array throws
        // ArrayIndexOutOfBoundsException from array[i].
        for (int i = startIndex; i < endIndex; i++) {
            // The separator goes before every element except the first one in the range, so three
            // elements get two separators and none at either end.
            if (i > startIndex) {
                buf.append(separator);
            }
            // A null element appends nothing but keeps its separators, so [null, "", "a"] with ";"
            // gives ";;a".
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }

        return buf.toString();

    }

}
