// Stand-in for the ShanYan one-key login SDK's listener (the app names it only by its shrunk name
// d.g) for the result of opening the authorization page; code 1000 is success.
package com.chuanglan.shanyan_sdk.d;

public interface g {
    void a(int code, String result);
}
