// Stand-in for the ShanYan one-key login SDK's listener (the app names it only by its shrunk name
// d.c_2) for the result of the phone-number pre-fetch (getPhoneInfo); code 1022 is success.
package com.chuanglan.shanyan_sdk.d;

public interface c_2 {
    void a(int code, String result);
}
