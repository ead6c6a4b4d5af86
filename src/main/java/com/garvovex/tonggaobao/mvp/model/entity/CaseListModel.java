/*
 * Response entity for the case list, inheriting the status envelope from BaseJson.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.util.List;

/**
 * 案例列表 (post/caseShow). A row has the same five fields as a home-page case.
 */
public class CaseListModel extends BaseJson {

    /**
     * Not initialised here, so getList() returns null unless the reply filled it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HomePageModel.CasesBean {
    }
}
