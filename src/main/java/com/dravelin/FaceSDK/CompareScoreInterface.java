package com.dravelin.FaceSDK;

/**
 * A picture's scores, compared item by item by SortedPicturePool.
 */
public interface CompareScoreInterface {
    float[] getCompareScore();
}
