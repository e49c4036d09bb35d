/*
 * Presenter contract for face identity: loadFppParams and loadTencentParams fetch the parameters
 * for each flow, and submitFppResult and submitTencentResult send the matching result back, with
 * outcomes going to a FaceIdentityView.
 */
package com.obbetia.nirvana.face.identity.presenter;

import lib.mvp.base.core.MvpPresenter;

import com.obbetia.nirvana.data.net.entity.request.FppFaceIdentityResultReq;
import com.obbetia.nirvana.data.net.entity.request.TencentFaceIdentityResultReq;
import com.obbetia.nirvana.face.identity.view.FaceIdentityView;

public interface FaceIdentityPresenter<V extends FaceIdentityView> extends MvpPresenter<V> {

    /**
     * 获取Fpp认证参数
     */
    void loadFppParams();

    /**
     * 获取腾讯认证参数
     */
    void loadTencentParams();

    /**
     * Fpp提交认证结果
     */
    void submitFppResult(FppFaceIdentityResultReq req);

    /**
     * 腾讯提交认证结果
     */
    void submitTencentResult(TencentFaceIdentityResultReq data);
}
