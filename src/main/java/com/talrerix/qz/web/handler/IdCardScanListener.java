package com.talrerix.qz.web.handler;

import android.text.TextUtils;

import com.talrerix.qz.web.bridge.entity.TencentOcrResultEntity;
import com.talrerix.qz.web.bridge.req.TencentOcrSdkInitParamEntity;
import com.webank.mbank.ocr.EXIDCardResult;
import com.webank.mbank.ocr.WbCloudOcrSDK;

/**
 * Posts the scanned card, with its side images as Base64, as "Success"; result code "0" is a card
 * read. Any other outcome is posted with its code and message.
 */
class IdCardScanListener implements WbCloudOcrSDK.IDCardScanResultListener {
    final TencentOcrHandler handler;
    final TencentOcrSdkInitParamEntity params;

    IdCardScanListener(TencentOcrHandler handler, TencentOcrSdkInitParamEntity params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void onFinish(String resultCode, String resultMsg) {
        EXIDCardResult card = WbCloudOcrSDK.getInstance().getResultReturn();
        if (!"0".equals(resultCode) || card == null) {
            handler.postOcrResult(resultCode, resultMsg, null);
            return;
        }
        TencentOcrResultEntity.TencentOcrResultData data = new TencentOcrResultEntity.TencentOcrResultData();
        // The front carries the number, the back only the issuing office and validity.
        data.setIdCardSide(TextUtils.isEmpty(card.cardNum) ? 2 : 1);
        data.setIdcard(card.cardNum);
        data.setName(card.name);
        data.setSex(card.sex);
        data.setNation(card.nation);
        data.setBirth(card.birth);
        data.setAddress(card.address);
        data.setAuthority(card.office);
        data.setValidDate(card.validDate);
        data.setFrontWarning(card.frontWarning);
        data.setBackWarning(card.backWarning);
        data.setFrontFullImgBase64(handler.encodeImageBase64(card.frontFullImageSrc));
        data.setBackFullImgBase64(handler.encodeImageBase64(card.backFullImageSrc));
        data.setSign(card.sign);
        data.setOrderNo(card.orderNo);
        handler.postOcrResult("Success", resultMsg, data);
    }
}
