/*
 * Holds one hot search keyword with its id, sort value and insert time; the private fields are
 * read and written only through plain getters and setters.
 */
package com.quaratra.kcube.entity;

/**
 * 热门搜索
 */

public class SearchHotData {
    private String insertTime;
    private String keyWord;
    private String keyWordId;
    private String keyWordSort;

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWordId() {
        return keyWordId;
    }

    public void setKeyWordId(String keyWordId) {
        this.keyWordId = keyWordId;
    }

    /**
     * keyWordSort is a String, so sort by its parsed number: compared as text, "12" comes before
     * "3".
     */
    public String getKeyWordSort() {
        return keyWordSort;
    }

    public void setKeyWordSort(String keyWordSort) {
        this.keyWordSort = keyWordSort;
    }
}
