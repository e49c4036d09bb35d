// Stand-in for the ShanYan one-key login SDK's listener (the app names it only by its shrunk name
// d.d_2) for the result of OneKeyLoginManager's set-up (init); code 1022 is success.
package com.chuanglan.shanyan_sdk.d;

public interface d_2 {
    void a(int code, String result);
}
