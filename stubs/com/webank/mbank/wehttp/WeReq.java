// Stand-in for the WeBank http library's request handle, passed back with each answer.
package com.webank.mbank.wehttp;

public class WeReq {
}
