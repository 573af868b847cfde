/*
 * Holds a goods item's comment summary: three counts as Strings and a list of CommentsBean
 * entries. The top-level fields each have a matching getter and setter. The nested CommentsBean
 * exposes its camelCase fields through snake_case accessors such as getComment_content and
 * getInsert_time. The four commentNum fields come after the nested class and have no accessors.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class GoodsCommentEntity {
    /**
     * BadNumber starts with a capital letter. Its setter parameter, badNumber, differs only in
     * case, so the assignment reaches the field without using this.
     */
    public String BadNumber;
    public String commonlyNumber;
    public String goodNumber;
    public List<CommentsBean> comments;

    public String getBadNumber() {
        return BadNumber;
    }

    public void setBadNumber(String badNumber) {
        BadNumber = badNumber;
    }

    public String getCommonlyNumber() {
        return commonlyNumber;
    }

    public void setCommonlyNumber(String commonlyNumber) {
        this.commonlyNumber = commonlyNumber;
    }

    public String getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(String goodNumber) {
        this.goodNumber = goodNumber;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * The passed list reference is kept. Null is accepted, and getComments then returns null.
     */
    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * This is a static nested class, so entries can be built without an outer GoodsCommentEntity.
     */
    public static class CommentsBean {
        public String commentContent;
        public String commentId;
        /**
         * commentScore is text; any numeric use needs parsing first.
         */
        public String commentScore;
        public String time;
        public String userHeadimg;
        public String userNickname;
        public List<String> commentImg;

        public String getComment_content() {
            return commentContent;
        }

        public void setComment_content(String comment_content) {
            this.commentContent = comment_content;
        }

        public String getComment_id() {
            return commentId;
        }

        public void setComment_id(String comment_id) {
            this.commentId = comment_id;
        }

        public String getComment_score() {
            return commentScore;
        }

        public void setComment_score(String comment_score) {
            this.commentScore = comment_score;
        }

        /**
         * The insert_time name is mapped onto the time field, and setInsert_time writes that same
         * field, so both names share one value.
         */
        public String getInsert_time() {
            return time;
        }

        public void setInsert_time(String insert_time) {
            this.time = insert_time;
        }

        public String getUser_headimg() {
            return userHeadimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.userHeadimg = user_headimg;
        }

        public String getUser_nickname() {
            return userNickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.userNickname = user_nickname;
        }

        /**
         * The stored list itself is returned, so changes made through it show up in this bean.
         */
        public List<String> getComment_img() {
            return commentImg;
        }

        public void setComment_img(List<String> comment_img) {
            this.commentImg = comment_img;
        }
    }

    /**
     * These four extra counts have no getters or setters, so they are read and written only as
     * public fields.
     */
    public String commentNum1;

    public String commentNum2;
    public String commentNum3;
    public String commentNum4;
}
