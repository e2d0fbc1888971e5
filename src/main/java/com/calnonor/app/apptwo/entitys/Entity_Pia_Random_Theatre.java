/*
 * Holds one randomly matched theatre record as plain mutable data with no logic. The outer class
 * carries theatre-level fields plus three typed lists, and five nested static classes describe
 * roles, each role's images, play labels, theatre images and the attached play. Every field has a
 * getter that returns it as stored and a setter that overwrites it with no checks, so values enter
 * only through setters and leave only through getters, in any order. Nested objects are linked by
 * reference: the outer record, its RolesBean entries and each role's RoleImagesListBean list form
 * one object graph that callers build and read.
 */
package com.calnonor.app.apptwo.entitys;

import java.util.List;

/**
 * 描述：随机匹配剧场 - 单个
 * 类名：Entity_Pia_Random_Theatre
 */
public class Entity_Pia_Random_Theatre {
	/**
	 * There is no constructor beyond the implicit no-argument one, so a new instance starts with 0
	 * in every long and int field and null in every String, List and nested-object field until a
	 * setter runs.
	 */
	private long theatreId;                                   //剧场ID
	private long ipId;                                        //IPid
	private long playId;                                      //剧本id
	private long envModelId;                                  //环境模板对应id
	private String theatreName ;                              //剧场名称
	private String cover;                                     //剧场封面
	private int theatreModel;                                 //剧场模式
	private int theatreOpen;                                  //剧场是否公开
	private String enterPwd;                                  //进入剧场密码
	private int editTime;                                     //累计编辑次数
	/**
	 * A new instance holds 0 here, which the mapping beside this field reads as idle.
	 * setUsedStatus accepts any int, so a value such as 5, outside 0 to 2, is stored and returned
	 * unchanged.
	 */
	private int usedStatus;                                   //剧场使用状态( 0：闲置中；1：直播；2：录制视频（重播））
	/**
	 * Typed int, unlike the long userId, so a user id copied in here must lie within the int
	 * range.
	 */
	private int usedUserId;                                   //剧场使用者
	/**
	 * As an int this holds at most 2147483647, so only timestamps within that range fit.
	 */
	private int usedStartTime;                                //日场开始时间戳
	/**
	 * Defaults to 0, the empty-theatre value in the mapping beside it, until setTheatreStatus is
	 * called.
	 */
	private int theatreStatus;                                //剧场状态（0：空剧场；1：剧场；2：演练场）
	private long userId;                                      //创建用户Id
	private String userNickName;                             //创建用户昵称
	private String userHeadImg;                                //创建用户头像
	private String backgroundColor;                           //背景颜色
	/**
	 * Defaults to 0, the disabled value, so a record whose notice was never set reads as having
	 * notices turned off.
	 */
	private int notice;                                       //公告（0：禁用公告；1敬请期待；2：默认开启公告（精美公告动效））
	/**
	 * Defaults to 0, the not-open value; 1 and 2 appear only after setIsPublic is called with
	 * them.
	 */
	private int isPublic;                                     //是否开放（0：不开放；1：剧本开放；2：剧本、环境模板都开放）
	/**
	 * Defaults to 0, the disabled value, so export stays off unless setExportPower(1) is called.
	 */
	private int exportPower;                                  //是否允许导出数据记录（0：禁用；1：允许；）
	/**
	 * Only stored here; the class never filters on it, so a record holding a non-zero value still
	 * returns every other field through its getters.
	 */
	private int isDelete;                                     //逻辑删除
	private long createTime;                                //创建时间
	private long modifyTime;                                //修改时间
	/**
	 * These two are primitive ints defaulting to 0, while RolesBean declares its pageNum and
	 * pageSize as Object, which default to null; the two pairs are not linked.
	 */
	private int pageNum;                                      //分页
	private int pageSize;                                     //分页
	private int scriptCount;                                  //剧本被收藏数
	private String headImg;                                   //封面
	/**
	 * Stays null until setPlay is called. The PlayBean held here keeps its own roles, imagesList
	 * and playLabelList as Object fields, separate from the typed lists below, so setting one side
	 * does not change the other.
	 */
	private PlayBean play;                                      //剧本
	private int offLineMessageCount;                          //离线用户消息数
	private String ipName;                                    //ip名称
	private int onlineNum;                                    //在线人数
	private long videoId;                                     //vodId
	private int videoStatus;                                  //视频状态
	/**
	 * Null until setImagesList is called, so callers must handle a null list as well as an empty
	 * one.
	 */
	private List<ImagesListBean> imagesList;
	private List<PlayLabelListBean> playLabelList;
	/**
	 * Each RolesBean entry carries its own theatreId; nothing in this class copies the outer
	 * theatreId into the entries.
	 */
	private List<RolesBean> roles;

	/**
	 * Getters return the field exactly as stored with no fallback value: an unset id comes back as
	 * 0 and an unset String as null.
	 */
	public long getTheatreId() {
		return theatreId;
	}

	/**
	 * Setters overwrite with no range or sign checks; for example setTheatreId(-1) followed by
	 * getTheatreId() returns -1.
	 */
	public void setTheatreId(long theatreId) {
		this.theatreId = theatreId;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public long getIpId() {
		return ipId;
	}

	public void setIpId(long ipId) {
		this.ipId = ipId;
	}

	public long getPlayId() {
		return playId;
	}

	public void setPlayId(long playId) {
		this.playId = playId;
	}

	public long getEnvModelId() {
		return envModelId;
	}

	public void setEnvModelId(long envModelId) {
		this.envModelId = envModelId;
	}

	public String getTheatreName() {
		return theatreName;
	}

	public void setTheatreName(String theatreName) {
		this.theatreName = theatreName;
	}

	public int getTheatreModel() {
		return theatreModel;
	}

	public void setTheatreModel(int theatreModel) {
		this.theatreModel = theatreModel;
	}

	public int getTheatreOpen() {
		return theatreOpen;
	}

	public void setTheatreOpen(int theatreOpen) {
		this.theatreOpen = theatreOpen;
	}

	public String getEnterPwd() {
		return enterPwd;
	}

	/**
	 * The String passed here is stored as is, so getEnterPwd returns exactly that value with no
	 * trimming or other change.
	 */
	public void setEnterPwd(String enterPwd) {
		this.enterPwd = enterPwd;
	}

	public int getEditTime() {
		return editTime;
	}

	public void setEditTime(int editTime) {
		this.editTime = editTime;
	}

	public int getUsedStatus() {
		return usedStatus;
	}

	/**
	 * The value is stored as given; nothing here restricts it to the 0, 1 or 2 listed on the
	 * field.
	 */
	public void setUsedStatus(int usedStatus) {
		this.usedStatus = usedStatus;
	}

	public int getUsedUserId() {
		return usedUserId;
	}

	public void setUsedUserId(int usedUserId) {
		this.usedUserId = usedUserId;
	}

	public int getUsedStartTime() {
		return usedStartTime;
	}

	public void setUsedStartTime(int usedStartTime) {
		this.usedStartTime = usedStartTime;
	}

	public int getTheatreStatus() {
		return theatreStatus;
	}

	public void setTheatreStatus(int theatreStatus) {
		this.theatreStatus = theatreStatus;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getUserHeadImg() {
		return userHeadImg;
	}

	public void setUserHeadImg(String userHeadImg) {
		this.userHeadImg = userHeadImg;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getNotice() {
		return notice;
	}

	public void setNotice(int notice) {
		this.notice = notice;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public int getExportPower() {
		return exportPower;
	}

	public void setExportPower(int exportPower) {
		this.exportPower = exportPower;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getScriptCount() {
		return scriptCount;
	}

	public void setScriptCount(int scriptCount) {
		this.scriptCount = scriptCount;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	/**
	 * May return null when no play has been attached, because the field has no default object.
	 */
	public PlayBean getPlay() {
		return play;
	}

	public void setPlay(PlayBean play) {
		this.play = play;
	}

	public int getOffLineMessageCount() {
		return offLineMessageCount;
	}

	public void setOffLineMessageCount(int offLineMessageCount) {
		this.offLineMessageCount = offLineMessageCount;
	}

	public String getIpName() {
		return ipName;
	}

	public void setIpName(String ipName) {
		this.ipName = ipName;
	}

	public int getOnlineNum() {
		return onlineNum;
	}

	public void setOnlineNum(int onlineNum) {
		this.onlineNum = onlineNum;
	}

	public long getVideoId() {
		return videoId;
	}

	public void setVideoId(long videoId) {
		this.videoId = videoId;
	}

	public int getVideoStatus() {
		return videoStatus;
	}

	public void setVideoStatus(int videoStatus) {
		this.videoStatus = videoStatus;
	}

	/**
	 * Returns the stored list reference itself, so adding to or removing from the returned list
	 * changes this record's list.
	 */
	public List<ImagesListBean> getImagesList() {
		return imagesList;
	}

	/**
	 * Stores the caller's list reference directly, so later changes the caller makes to that list
	 * are seen through getImagesList.
	 */
	public void setImagesList(List<ImagesListBean> imagesList) {
		this.imagesList = imagesList;
	}

	public List<PlayLabelListBean> getPlayLabelList() {
		return playLabelList;
	}

	/**
	 * Like setImagesList, keeps the caller's reference, so the caller and this record share one
	 * list.
	 */
	public void setPlayLabelList(List<PlayLabelListBean> playLabelList) {
		this.playLabelList = playLabelList;
	}

	public List<RolesBean> getRoles() {
		return roles;
	}

	/**
	 * Keeps the caller's list reference; passing null makes getRoles return null.
	 */
	public void setRoles(List<RolesBean> roles) {
		this.roles = roles;
	}

	/**
	 * One role entry of the outer roles list. It repeats theatreId, playId and userId as its own
	 * fields, and nothing ties them to the parent's values, so a role can hold ids that differ
	 * from its parent's unless callers keep them equal.
	 */
	public static class RolesBean {
		private long theatreRoleId;                                //剧场角色id
		private long theatreId;
		/**
		 * A new instance holds 0 here, not the -1 the comment calls the default; -1 appears only
		 * after setRoleType(-1) is called.
		 */
		private int roleType;                               //剧本角色获取类型（-1（默认）：新增角色；1：派发演员；2：开发者）
		private long roleId;                                //剧本角色id
		private int roleSort;                               //剧本角色排序
		private int lineNo;                                 //台词指令
		private String nickName;                           //剧本角色昵称（仅剧本自带角色）
		private long playId;                                //剧本id
		private long personModelId;                         //人物模板id
		private long userId;                                //创建用户Id
		/**
		 * Defaults to 0, the pre-dispatch value, so a newly built role reads as not yet dispatched
		 * until setRoleStatus(1).
		 */
		private int roleStatus;                             //剧本角色状态（0：预派发；1：已派发）
		private String backgroundColor;                     //背景颜色
		/**
		 * Plain int with no lower bound, so a negative count passed to the setter is stored as
		 * given.
		 */
		private int remainScriptNum;                        //接收所有者授权剧本剩余次数
		/**
		 * Holds JSON as raw text; nothing here parses or validates it, so malformed text is stored
		 * and returned unchanged.
		 */
		private String content;                              //冗余描述JOSN字段


		private int isDelete;                               //逻辑删除
		private long createTime;                          //创建时间
		private long modifyTime;                          //修改时间
		/**
		 * Declared as Object, so it defaults to null and may hold any boxed number or other
		 * object; callers must check for null and cast before use.
		 */
		private Object pageNum;
		private Object pageSize;
		/**
		 * Defaults to false. Its accessor is named isOnline, following the JavaBean convention for
		 * boolean properties, while every other field uses a get prefix.
		 */
		private boolean online;                             //判断是否在线
		private String personModelOneOne;                   //人物模板-createTTs

		private String userNickName;                        //模板作者昵称
		private String userHeadImg;                         //模板作者头像


		private String scale;                                //职位
		private long modelUserId;                            //ip所有者id
		private String modelUserName;                        //ip所有者id昵称
		/**
		 * JSON kept as an unparsed String, like content above.
		 */
		private String envSetting;                           //环境模板 - envSetting-JOSN();
		/**
		 * Null until setRoleImagesList is called; its entries are RoleImagesListBean, not the
		 * outer ImagesListBean, even though both types have the same fields.
		 */
		private List<RoleImagesListBean> roleImagesList;       //角色 - 所属图片

		public long getTheatreRoleId() {
			return theatreRoleId;
		}

		public void setTheatreRoleId(long theatreRoleId) {
			this.theatreRoleId = theatreRoleId;
		}

		public long getTheatreId() {
			return theatreId;
		}

		public void setTheatreId(long theatreId) {
			this.theatreId = theatreId;
		}

		public int getRoleType() {
			return roleType;
		}

		public void setRoleType(int roleType) {
			this.roleType = roleType;
		}

		public long getRoleId() {
			return roleId;
		}

		public void setRoleId(long roleId) {
			this.roleId = roleId;
		}

		public int getRoleSort() {
			return roleSort;
		}

		public void setRoleSort(int roleSort) {
			this.roleSort = roleSort;
		}

		public int getLineNo() {
			return lineNo;
		}

		public void setLineNo(int lineNo) {
			this.lineNo = lineNo;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public long getPlayId() {
			return playId;
		}

		public void setPlayId(long playId) {
			this.playId = playId;
		}

		public long getPersonModelId() {
			return personModelId;
		}

		public void setPersonModelId(long personModelId) {
			this.personModelId = personModelId;
		}

		public long getUserId() {
			return userId;
		}

		public void setUserId(long userId) {
			this.userId = userId;
		}

		public int getRoleStatus() {
			return roleStatus;
		}

		public void setRoleStatus(int roleStatus) {
			this.roleStatus = roleStatus;
		}

		public String getBackgroundColor() {
			return backgroundColor;
		}

		public void setBackgroundColor(String backgroundColor) {
			this.backgroundColor = backgroundColor;
		}

		public int getRemainScriptNum() {
			return remainScriptNum;
		}

		public void setRemainScriptNum(int remainScriptNum) {
			this.remainScriptNum = remainScriptNum;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public long getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(long modifyTime) {
			this.modifyTime = modifyTime;
		}

		public Object getPageNum() {
			return pageNum;
		}

		public void setPageNum(Object pageNum) {
			this.pageNum = pageNum;
		}

		public Object getPageSize() {
			return pageSize;
		}

		public void setPageSize(Object pageSize) {
			this.pageSize = pageSize;
		}

		/**
		 * Returns false for a role whose online flag was never set, the same as one explicitly set
		 * offline.
		 */
		public boolean isOnline() {
			return online;
		}

		public void setOnline(boolean online) {
			this.online = online;
		}

		public String getPersonModelOneOne() {
			return personModelOneOne;
		}

		public void setPersonModelOneOne(String personModelOneOne) {
			this.personModelOneOne = personModelOneOne;
		}

		public String getUserNickName() {
			return userNickName;
		}

		public void setUserNickName(String userNickName) {
			this.userNickName = userNickName;
		}

		public String getUserHeadImg() {
			return userHeadImg;
		}

		public void setUserHeadImg(String userHeadImg) {
			this.userHeadImg = userHeadImg;
		}

		public String getScale() {
			return scale;
		}

		public void setScale(String scale) {
			this.scale = scale;
		}

		public long getModelUserId() {
			return modelUserId;
		}

		public void setModelUserId(long modelUserId) {
			this.modelUserId = modelUserId;
		}

		public String getModelUserName() {
			return modelUserName;
		}

		public void setModelUserName(String modelUserName) {
			this.modelUserName = modelUserName;
		}

		public String getEnvSetting() {
			return envSetting;
		}

		public void setEnvSetting(String envSetting) {
			this.envSetting = envSetting;
		}

		/**
		 * Returns the live list, so edits made through it change this role's images.
		 */
		public List<RoleImagesListBean> getRoleImagesList() {
			return roleImagesList;
		}

		public void setRoleImagesList(List<RoleImagesListBean> roleImagesList) {
			this.roleImagesList = roleImagesList;
		}

		/**
		 * Image record held by a single role. It has the same eleven fields as ImagesListBean but
		 * is a distinct type, so an instance cannot be placed in the outer imagesList without
		 * copying its fields into a new ImagesListBean.
		 */
		public static class RoleImagesListBean {
			private long imageId;                                //图片id
			private long relationId;                             //外表id
			/**
			 * Defaults to 0, so an image whose setRelationType was never called cannot be told
			 * apart from one explicitly set to type 0.
			 */
			private int relationType;                            //0：原生模板相册；1：角色表情相册；2：IP封面；3：剧本封面；4：剧场封面；5：人物模板相册；6:环境模板相册；7：订单缩略图
			/**
			 * The default 0 lies outside both ranges in the comment, and the setter enforces
			 * neither range, so any int is kept.
			 */
			private int imageType;                               //图片类型（自定义：1～10；剧本：11～19）
			private int groupId;

			private String imageUrl;                             //图片地址
			private String imageFileName;                        //原图名字
			/**
			 * Kept separately from imageFileName and imageUrl; none of the three is derived from
			 * the others here, so each must be set on its own.
			 */
			private String ossImageFileName;                     //迁移后图片名字
			private int isDelete;
			private long createTime;
			private long modifyTime;
			public long getImageId() {
				return imageId;
			}

			public void setImageId(long imageId) {
				this.imageId = imageId;
			}

			public long getRelationId() {
				return relationId;
			}

			public void setRelationId(long relationId) {
				this.relationId = relationId;
			}

			public int getRelationType() {
				return relationType;
			}

			public void setRelationType(int relationType) {
				this.relationType = relationType;
			}

			public int getImageType() {
				return imageType;
			}

			public void setImageType(int imageType) {
				this.imageType = imageType;
			}

			public int getGroupId() {
				return groupId;
			}

			public void setGroupId(int groupId) {
				this.groupId = groupId;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public int getIsDelete() {
				return isDelete;
			}

			public void setIsDelete(int isDelete) {
				this.isDelete = isDelete;
			}

			public long getCreateTime() {
				return createTime;
			}

			public void setCreateTime(long createTime) {
				this.createTime = createTime;
			}

			public long getModifyTime() {
				return modifyTime;
			}

			public void setModifyTime(long modifyTime) {
				this.modifyTime = modifyTime;
			}

			public String getImageFileName() {
				return imageFileName;
			}

			public void setImageFileName(String imageFileName) {
				this.imageFileName = imageFileName;
			}

			public String getOssImageFileName() {
				return ossImageFileName;
			}

			public void setOssImageFileName(String ossImageFileName) {
				this.ossImageFileName = ossImageFileName;
			}
		}
	}

	/**
	 * Links one play to one label through playId and labelId. The content text is held alongside
	 * them, and nothing keeps it in step with labelId, so changing the label id leaves content as
	 * it was.
	 */
	public static class PlayLabelListBean {
		private long playLabelId;                     //标签剧本id
		private long playId;
		private long labelId;                         //标签词条id
		/**
		 * Stored as given; an unset value reads as null.
		 */
		private String content;                       //标签内容（冗余字段）

		private int isDelete;                         //逻辑删除
		private long createTime;                    //创建时间
		private long modifyTime;                    //修改时间

		public long getPlayLabelId() {
			return playLabelId;
		}

		public void setPlayLabelId(long playLabelId) {
			this.playLabelId = playLabelId;
		}

		public long getPlayId() {
			return playId;
		}

		public void setPlayId(long playId) {
			this.playId = playId;
		}

		public long getLabelId() {
			return labelId;
		}

		public void setLabelId(long labelId) {
			this.labelId = labelId;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public long getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(long modifyTime) {
			this.modifyTime = modifyTime;
		}
	}

	/**
	 * Element type of the outer imagesList. Its fields and accessors mirror RoleImagesListBean one
	 * for one.
	 */
	public static class ImagesListBean {
		private long imageId;                                //图片id
		private long relationId;                             //外表id
		private int relationType;                            //0：原生模板相册；1：角色表情相册；2：IP封面；3：剧本封面；4：剧场封面；5：人物模板相册；6:环境模板相册；7：订单缩略图
		/**
		 * Defaults to 0, outside both ranges named in the comment; setImageType stores any int
		 * without checking it.
		 */
		private int imageType;                               //图片类型（自定义：1～10；剧本：11～19）
		private int groupId;

		private String imageUrl;                             //图片地址
		private String imageFileName;                        //原图名字
		/**
		 * Set independently of imageFileName; both may be present, absent or different at once.
		 */
		private String ossImageFileName;                     //迁移后图片名字
		private int isDelete;
		private long createTime;
		private long modifyTime;

		public long getImageId() {
			return imageId;
		}

		public void setImageId(long imageId) {
			this.imageId = imageId;
		}

		public long getRelationId() {
			return relationId;
		}

		public void setRelationId(long relationId) {
			this.relationId = relationId;
		}

		public int getRelationType() {
			return relationType;
		}

		public void setRelationType(int relationType) {
			this.relationType = relationType;
		}

		public int getImageType() {
			return imageType;
		}

		public void setImageType(int imageType) {
			this.imageType = imageType;
		}

		public int getGroupId() {
			return groupId;
		}

		public void setGroupId(int groupId) {
			this.groupId = groupId;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public long getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(long modifyTime) {
			this.modifyTime = modifyTime;
		}

		public String getImageFileName() {
			return imageFileName;
		}

		public void setImageFileName(String imageFileName) {
			this.imageFileName = imageFileName;
		}

		public String getOssImageFileName() {
			return ossImageFileName;
		}

		public void setOssImageFileName(String ossImageFileName) {
			this.ossImageFileName = ossImageFileName;
		}
	}

	/**
	 * The play attached to the theatre. It mixes typed fields with Object-typed ones; each Object
	 * field defaults to null and accepts any value, so readers must check its runtime type before
	 * casting.
	 */
	public static class PlayBean {
		private long playId;                                       //剧本Id
		private String playName;                                   //剧本名称
		private long ipId;                                         //IPid
		/**
		 * Object here, while the outer class types its ipName as String, so the two cannot be
		 * assigned to each other without a cast or conversion.
		 */
		private Object ipName;                                     //ip名称
		/**
		 * Raw JSON text; like the role content, nothing here parses it.
		 */
		private String content;                                    //JSON剧本内容
		private long userId;                                       //用户Id
		private String backgroundColor ;                           //背景颜色
		private int usedTimes;                                     //剧本使用次数
		private int likes;                                         //喜欢（收藏）数
		/**
		 * Defaults to 0, the not-set value; -1 for a rejected audit appears only when set
		 * explicitly.
		 */
		private int playStatus;                                    //剧本状态 (0: 未设置；1 ：审核中；2 ：已审核发布；-1 ：审核未通过）
		private String auditingContent;                            //Json审核内容
		/**
		 * Separate from the outer envModelId; nothing copies one into the other.
		 */
		private long envModelId;                                     //环境模板id

		private int weight;

		/**
		 * Typed Object, so it can hold a String, a parsed structure or null, and the getter
		 * returns it as an Object.
		 */
		private Object envContent;                                 //JSON环境模板内容（方便在线创建、上传环境模板）
		private int isDelete;                                      //逻辑删除
		private long createTime;                                     //创建时间
		private long modifyTime;                                     //修改时间
		/**
		 * Separate from the outer typed roles list; as an Object it holds whatever the caller
		 * stored, with no element type.
		 */
		private Object roles;
		private Object imagesList;
		private Object playLabelList;
		private Object userNickName;
		private Object headImg;
		private Object piaUseNum;
		private Object playLiked;
		private int modifyStatus;
	    /**
	     * Typed int while playId is long, so a play id copied in here must fit the int range.
	     */
	    private int sourcePlayId;
		private int chosen;
		/**
		 * Object, so a count is returned boxed or as null; callers must check for null before
		 * unboxing.
		 */
		private Object roleCount;

		public long getPlayId() {
			return playId;
		}

		public void setPlayId(long playId) {
			this.playId = playId;
		}

		public String getPlayName() {
			return playName;
		}

		public void setPlayName(String playName) {
			this.playName = playName;
		}

		public long getIpId() {
			return ipId;
		}

		public void setIpId(long ipId) {
			this.ipId = ipId;
		}

		public Object getIpName() {
			return ipName;
		}

		public void setIpName(Object ipName) {
			this.ipName = ipName;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public long getUserId() {
			return userId;
		}

		public void setUserId(long userId) {
			this.userId = userId;
		}

		public String getBackgroundColor() {
			return backgroundColor;
		}

		public void setBackgroundColor(String backgroundColor) {
			this.backgroundColor = backgroundColor;
		}

		public int getUsedTimes() {
			return usedTimes;
		}

		public void setUsedTimes(int usedTimes) {
			this.usedTimes = usedTimes;
		}

		public int getLikes() {
			return likes;
		}

		public void setLikes(int likes) {
			this.likes = likes;
		}

		public int getPlayStatus() {
			return playStatus;
		}

		public void setPlayStatus(int playStatus) {
			this.playStatus = playStatus;
		}

		public String getAuditingContent() {
			return auditingContent;
		}

		public void setAuditingContent(String auditingContent) {
			this.auditingContent = auditingContent;
		}

		public long getEnvModelId() {
			return envModelId;
		}

		public void setEnvModelId(long envModelId) {
			this.envModelId = envModelId;
		}

		public Object getEnvContent() {
			return envContent;
		}

		public void setEnvContent(Object envContent) {
			this.envContent = envContent;
		}

		public int getIsDelete() {
			return isDelete;
		}

		public void setIsDelete(int isDelete) {
			this.isDelete = isDelete;
		}

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public long getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(long modifyTime) {
			this.modifyTime = modifyTime;
		}

		public Object getRoles() {
			return roles;
		}

		public void setRoles(Object roles) {
			this.roles = roles;
		}

		public Object getImagesList() {
			return imagesList;
		}

		public void setImagesList(Object imagesList) {
			this.imagesList = imagesList;
		}

		public Object getPlayLabelList() {
			return playLabelList;
		}

		public void setPlayLabelList(Object playLabelList) {
			this.playLabelList = playLabelList;
		}

		public Object getUserNickName() {
			return userNickName;
		}

		public void setUserNickName(Object userNickName) {
			this.userNickName = userNickName;
		}

		public Object getHeadImg() {
			return headImg;
		}

		public void setHeadImg(Object headImg) {
			this.headImg = headImg;
		}

		public Object getPiaUseNum() {
			return piaUseNum;
		}

		public void setPiaUseNum(Object piaUseNum) {
			this.piaUseNum = piaUseNum;
		}

		public Object getPlayLiked() {
			return playLiked;
		}

		public void setPlayLiked(Object playLiked) {
			this.playLiked = playLiked;
		}

		public int getModifyStatus() {
			return modifyStatus;
		}

		public void setModifyStatus(int modifyStatus) {
			this.modifyStatus = modifyStatus;
		}

		public int getSourcePlayId() {
			return sourcePlayId;
		}

		public void setSourcePlayId(int sourcePlayId) {
			this.sourcePlayId = sourcePlayId;
		}

		public int getChosen() {
			return chosen;
		}

		public void setChosen(int chosen) {
			this.chosen = chosen;
		}

		public Object getRoleCount() {
			return roleCount;
		}

		/**
		 * Stores any object as given, including a non-number.
		 */
		public void setRoleCount(Object roleCount) {
			this.roleCount = roleCount;
		}

		public int getWeight() {
			return weight;
		}

		public void setWeight(int weight) {
			this.weight = weight;
		}
	}
}
