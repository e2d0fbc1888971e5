/*
 * Bundles a vlog entity with two int values; the entity starts null and both ints start at zero
 * until set.
 */
package com.calnonor.app.ui.unity.im.thirdpush.event;

import com.calnonor.app.datamodel.Entity_Vlog;

public class RefreshEvent {
	private Entity_Vlog posts;
	private int position;
	private int code;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public Entity_Vlog getPosts() {
		return posts;
	}

	public void setPosts(Entity_Vlog posts) {
		this.posts = posts;
	}


	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
