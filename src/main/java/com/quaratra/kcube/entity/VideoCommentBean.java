/*
 * Holds one video comment and its replies in two levels. The outer bean is a top-level comment,
 * and its subordinate list holds reply beans with the same four text fields. A reply has no list
 * of its own, so nesting stops at one level. Every field has a getter and no setter.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A video comment with its replies (JudgeListAdapter). */
public class VideoCommentBean {
    private String commentContent;
    private String insertTime;
    private String userHeadimg;
    private String userNickname;
    /**
     * Stays null unless something fills it, so check it before iterating.
     */
    private List<SubordinateBean> subordinate;

    public String getCommentContent() {
        return commentContent;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public List<SubordinateBean> getSubordinate() {
        return subordinate;
    }

    /** A reply to a video comment (JudgeListsAdapter). */
    public static class SubordinateBean {
        private String commentContent;
        private String insertTime;
        private String userHeadimg;
        private String userNickname;

        public String getCommentContent() {
            return commentContent;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public String getUserHeadimg() {
            return userHeadimg;
        }

        public String getUserNickname() {
            return userNickname;
        }
    }
}
