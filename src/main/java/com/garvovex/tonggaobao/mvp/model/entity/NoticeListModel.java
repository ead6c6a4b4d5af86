/*
 * Response entity for the notice list, inheriting the status envelope from BaseJson.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

/**
 * 通告列表 (recruit2/index). A row has the same shape as a home-page notice.
 */
public class NoticeListModel extends BaseJson {

    /**
     * Left null unless the reply set it, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HomePageModel.ListBean {
    }
}
