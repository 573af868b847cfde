/*
 * Holds one news item's text fields, image and link, plus an image string list that reads null
 * until set.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class NewItemBean {

    public String newBriefIntroduction;
    public String newId;
    public String newImg;
    public String newLabel;
    public String newTitle;
    public String readingVolume;
    public String releaseTime;
    public String url;
    public List<String> newImgList;

}
