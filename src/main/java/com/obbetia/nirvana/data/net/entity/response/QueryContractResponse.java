/*
 * Exposes six public String fields bound to JSON keys by Gson's @SerializedName. With no
 * accessors, callers read and write the fields directly, and amounts, rates and the date stay
 * unparsed text.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

public class QueryContractResponse {
    @SerializedName("signedAmount")
    public String signedAmount;//签约金额
    @SerializedName("singleServiceFee")
    public String singleServiceFee;//单月服务费
    @SerializedName("phaseServiceFee")
    public String phaseServiceFee;//本期服务费
    @SerializedName("monthAmount")
    public String monthAmount;//本期应还
    @SerializedName("fundInterestRate")
    public String fundInterestRate;//资金方利率
    @SerializedName("dueDate")
    public String dueDate;//还款日期
}
