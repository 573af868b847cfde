package com.quaratra.kcube.entity;

import java.util.List;

/** Data of the legacy info pager (ItemAdapter, myInfoPagerAdapter): a list of news. */
public class PayMentEntity {
    private List<NewItemBean> news;

    public List<NewItemBean> getNews() {
        return news;
    }
}
