/*
 * Holds one entry of a play's sponsor list as plain mutable data: an image string plus two int
 * flags, each read and overwritten directly through its getter and setter.
 */
package com.calnonor.app.apptwo.entitys;

/**
 * 描述：剧本 赞助我们 列表 相关信息
 * 类名：Entity_Play_Assistant
 */
public class Entity_Play_Assistant {
	private String img;
	private int contentType ;//0视频，1图片
	private int visibility;//0正常可见，1构建中

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
