// Stand-in for the ShanYan one-key login SDK's listener (the app names it only by its shrunk name
// d.f) for the one-key login result: the token JSON, or the failure.
package com.chuanglan.shanyan_sdk.d;

public interface f {
    void a(int code, String result);
}
