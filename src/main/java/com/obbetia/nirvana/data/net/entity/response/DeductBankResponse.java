/*
 * Gson response model that adds a list of BankCard entries, read from the JSON key deductCardList,
 * to what BaseResponse maps. Each card holds four public string fields bound to JSON keys of the
 * same names.
 */
package com.obbetia.nirvana.data.net.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 担保卡信息
 */

public class DeductBankResponse extends BaseResponse {

    /**
     * Package-private, and stays null when the key is missing, so callers of getDeductCardList
     * must handle null as well as an empty list.
     */
    @SerializedName("deductCardList")
    List<BankCard> deductCardList;

    public List<BankCard> getDeductCardList() {
        return deductCardList;
    }

    public void setDeductCardList(List<BankCard> deductCardList) {
        this.deductCardList = deductCardList;
    }

    public static class BankCard {
        @SerializedName("bankCardNo")
        public String bankCardNo;
        @SerializedName("bankCode")
        public String bankCode;
        @SerializedName("bankName")
        public String bankName;
        @SerializedName("withholdBankCardId")
        public String withholdBankCardId;
    }
}
