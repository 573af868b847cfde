/*
 * Integer codes 1 through 6 that distinguish the kinds of rows in a comment list. Each code is
 * distinct, so it can select a row layout.
 */
package com.quaratra.kcube.entity;

public class CommentEntity {
    public static final int TYPE_COMMENT_PARENT = 1; // 父评论
    public static final int TYPE_COMMENT_CHILD = 2; // 子评论
    public static final int TYPE_COMMENT_MORE = 3; // 查看更多评论
    public static final int TYPE_COMMENT_EMPTY = 4; // 空页面
    public static final int TYPE_COMMENT_OTHER = 5; // 其他
    public static final int TYPE_COMMENT_ERROR = 6; // 加载失败
}
