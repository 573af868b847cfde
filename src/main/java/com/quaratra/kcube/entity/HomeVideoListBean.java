/*
 * One page of videos; each entry holds an id, a cover image and a name, and the getter returns the
 * stored list itself.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A page of videos (getVideoByCid). */
public class HomeVideoListBean {
    /**
     * Null when no list was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /** One video. */
    public static class ListBean {
        private String videoId;
        private String videoImg;
        private String videoName;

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
