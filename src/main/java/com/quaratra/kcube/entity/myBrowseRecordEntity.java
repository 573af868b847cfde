/*
 * Holds one page of collected products plus the goods and video counts. The counts are strings, so
 * any arithmetic on them needs parsing first. Each record mixes public product fields with a
 * private goodsId that is read only through its getter.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A page of the user's collections with the goods/video counts. */
public class myBrowseRecordEntity {
    private String goodsCount;
    private String videoCount;
    private List<RecordsBean> records;

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** One collected product. */
    public static class RecordsBean {
        public String collectionId;
        public String productImg;
        public String productName;
        public String productPrice;

        private String goodsId;

        public String getCollectionId() {
            return collectionId;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
