package com.talrerix.qz.loan.view;

import lib.mvp.base.core.BaseView;

import com.obbetia.nirvana.data.net.entity.response.LoanListEntity;
import com.obbetia.nirvana.data.net.entity.response.LoanListGuideEntity;
import com.obbetia.nirvana.data.net.entity.response.ShowInfoEntity;

import java.util.List;

/**
 * describe : 记录列表
 */
public interface LoanListView extends BaseView {

    /**
     * 展示 列表内容
     *
     * @param list        列表内容
     * @param description 提示语
     */
    void showList(List<LoanListEntity.LoanItemEntity> list, String description);

    /**
     * 展示 广告信息
     *
     * @param entity 广告信息，可能为 null
     */
    void showInfo(ShowInfoEntity entity);

    /**
     * 展示 使用指引
     *
     * @param entity 使用指引
     */
    void showGuide(LoanListGuideEntity entity);
}
