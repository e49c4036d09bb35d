/*
 * Keeps a bounded set of picture byte arrays ordered by their score arrays, best first. The
 * comparator compares score arrays element by element in descending order. updatePicturePool
 * inserts, and when the size passes the limit it evicts the lowest-ranked entry, which can be the
 * one just added.
 */
package com.dravelin.FaceSDK;

import android.util.Log;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SortedPicturePool {

    private TreeMap<CompareScoreInterface, byte[]> pictruePool;

    private int poolSize;

    public SortedPicturePool(int size){
        poolSize =size;

        pictruePool = new TreeMap<CompareScoreInterface, byte[]>(new Comparator<CompareScoreInterface>() {
            @Override
            public int compare(CompareScoreInterface obj1, CompareScoreInterface obj2) {
                int compareResult = 0;
                float[] keyName1 = obj1.getCompareScore();
                float[] keyName2 = obj2.getCompareScore();

                if (keyName1.length != keyName2.length)
                    throw new RuntimeException("图片池比较器的两个key的比较项的数目应该相等");


                //降序排列
                for (int index =0; index< keyName1.length; index++){
                    if(keyName1[index] > keyName2[index]){
                        // A higher score sorts first: for [0.9, 0.2] against [0.8, 0.5], index 0
                        // decides and returns -1. Later indices are compared only when the earlier
                        // ones are equal.
                        compareResult = -1;
                        break;
                    }else if(keyName1[index] < keyName2[index]){
                        compareResult = 1;
                        break;
                    }
                }

                // A zero result for equal arrays makes the TreeMap treat the keys as the same, so
                // put replaces the earlier picture instead of adding one.
                return compareResult;
            }
        });
    }

    public synchronized void clear(){
        if(null != pictruePool)
            pictruePool.clear();
    }

    public TreeMap<CompareScoreInterface, byte[]>  getPictruePool(){
        return pictruePool;
    }

    /**
     * 图片池排序插入
     * @param keyScore 插入的关键值
     * @param picture 插入的图片数据
     */
    public synchronized void updatePicturePool(CompareScoreInterface keyScore, byte[] picture){
       //插入
        pictruePool.put(keyScore,picture);
        //排序弹出(如果弹出的正好是新插入的值，则说明该值应被抛弃)
        if ( pictruePool.size() > poolSize) {
            Log.e("综合分数2", "lastKey: "+pictruePool.lastKey().getCompareScore()[0]);
            pictruePool.remove( pictruePool.lastKey());
        }


        for (Map.Entry<CompareScoreInterface, byte[]> entry : pictruePool.entrySet()) {
            Log.e("综合分数2", "Key: " + entry.getKey().getCompareScore()[0] + "--Value: " + entry.getValue());
        }

    }
}
