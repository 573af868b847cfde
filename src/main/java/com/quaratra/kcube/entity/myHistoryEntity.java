/*
 * Holds one page of browse history plus the goods and video counts, both kept as strings. One flat
 * record type serves every kind of entry. toType says which kind it is, so a reader uses either
 * the video fields or the goods and hospital fields according to it. Every field is private with a
 * getter only.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A page of the user's browse history with the goods/video counts. */
public class myHistoryEntity {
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

    /** One browse record; toType "0" video, "1" goods, "2" exchange good. */
    public static class RecordsBean {
        private String browseRecordId;
        /**
         * A String, not a number: compare it with equals against "0", "1" or "2". With ==, a
         * string parsed at runtime would not match the literal.
         */
        private String toType;
        private String goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsPrice;
        private String hospitalName;
        private String videoId;
        private String videoImg;
        private String videoName;

        public String getBrowseRecordId() {
            return browseRecordId;
        }

        public String getToType() {
            return toType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoName() {
            return videoName;
        }
    }
}
