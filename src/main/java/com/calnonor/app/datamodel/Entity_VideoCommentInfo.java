/*
 * Models a comment that can contain replies of its own type, forming a tree: each entry has its
 * own id, a parentId, author fields, content and a createTime, while responseComment holds the
 * reply entries and responseCommentCount a separate count. The count and the list are set
 * independently, so nothing ties the count to the list's size.
 */
package com.calnonor.app.datamodel;

import java.util.List;

public class Entity_VideoCommentInfo {

    private String content;
    private long createTime;
    /**
     * Flag that starts false and changes only through setHasBeenLoad; no logic in this class reads
     * it.
     */
    private boolean hasBeenLoad;
    private String headImg;
    private String nickName;
    private long parentId;
    /**
     * Same type as the enclosing class, so replies can nest to any depth; null until set, and the
     * setter keeps the caller's list rather than a copy.
     */
    private List<Entity_VideoCommentInfo> responseComment;
    private int responseCommentCount;
    private long userId;
    private long videoCommentId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isHasBeenLoad() {
        return hasBeenLoad;
    }

    public void setHasBeenLoad(boolean hasBeenLoad) {
        this.hasBeenLoad = hasBeenLoad;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public List<Entity_VideoCommentInfo> getResponseComment() {
        return responseComment;
    }

    public void setResponseComment(List<Entity_VideoCommentInfo> responseComment) {
        this.responseComment = responseComment;
    }

    public int getResponseCommentCount() {
        return responseCommentCount;
    }

    public void setResponseCommentCount(int responseCommentCount) {
        this.responseCommentCount = responseCommentCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getVideoCommentId() {
        return videoCommentId;
    }

    public void setVideoCommentId(long videoCommentId) {
        this.videoCommentId = videoCommentId;
    }
}
