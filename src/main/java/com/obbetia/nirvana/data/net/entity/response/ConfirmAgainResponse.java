/*
 * Holds a confirmation state code and an error message as public fields read directly, without
 * BaseResponse.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 第三次决策结果 response
 */

public class ConfirmAgainResponse {

    @SerializedName("confirmState")
    public int confirmState;//2：进入审核、3：直接借款

    @SerializedName("errorMsg")
    public String errorMsg;
}
