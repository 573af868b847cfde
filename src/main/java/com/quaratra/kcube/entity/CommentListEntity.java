/*
 * Models a comment and its replies as two MultiItemEntity kinds, type 1 for comments and type 2
 * for replies, so both can feed BaseMultiItemQuickAdapter with one layout registered per type. The
 * text fields are read-only through getters. Only the collection count and flag are public and can
 * be changed directly.
 */
package com.quaratra.kcube.entity;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

/** A top-level comment with its replies, shown by vCommentListAdapter. */
public class CommentListEntity implements MultiItemEntity {
    private static final int TYPE_COMMENT = 1;

    /**
     * Public and writable, unlike the other fields.
     */
    public int collectionCount;
    public int isColl;

    private String commentContent;
    private String insertTime;
    private String userHeadimg;
    private String userNickname;
    private List<SubordinateBean> subordinate;

    @Override
    public int getItemType() {
        return TYPE_COMMENT;
    }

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

    /** A reply to a comment, shown by vCommentListAdapters. */
    public static class SubordinateBean implements MultiItemEntity {
        private static final int TYPE_REPLY = 2;

        private String commentContent;
        private String insertTime;
        private String userHeadimg;
        private String userNickname;

        @Override
        public int getItemType() {
            // Differs from the comment type, so an adapter can register a separate layout for
            // replies.
            return TYPE_REPLY;
        }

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
