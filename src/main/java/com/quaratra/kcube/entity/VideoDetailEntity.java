/*
 * Read-only holder for one video's name, cover image, playable URL and comment list. Every field
 * is private, with a getter and no setter.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A video with its comments (getVideoDetail), shown by VideoDetailActivity. */
public class VideoDetailEntity {
    private String videoName;
    private String videoImg;
    private String videoUrl;
    private List<CommentListEntity> comments;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<CommentListEntity> getComments() {
        return comments;
    }
}
