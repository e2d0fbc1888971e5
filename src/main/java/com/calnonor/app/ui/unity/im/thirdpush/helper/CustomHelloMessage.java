/*
 * Plain data holder for the payload of custom chat messages, with fields and no logic. The gift,
 * flower and AI image controllers read only the fields they need, such as userName, giftName,
 * roleName, feelValue, userId, avatarRoleId, text and drawType. Every other field keeps its
 * initializer or Java default unless something sets it.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

public class CustomHelloMessage {
        public int version = 0;

        /**
         * businessID starts as "text_link" and text as empty; an instance that nothing overwrites
         * keeps these values.
         */
        public String businessID = "text_link";
        public String text = "";
        public String type = "type";
        public String url = "url";

        String link = "https://cloud.tencent.com/document/product/269/3794";

        public long userId;
        public int roomType;




        /**
         * 人气值
         */
        public int feelValue;


        /**
         * 回复角色id
         */
        public long replyRoleId;
        /**
         * 房间ID
         */
        public long piaRoomId;
        public long serviceId;

        public int postsposition;
        public int backgroundType;
        public int random;


        /**
         * 礼物名称
         */
        public String giftName;
        /**
         * Paired with userId to name whose gift list opens when the gift name is tapped.
         */
        public long avatarRoleId;

        public String textContent;

        /**
         * 角色头像地址
         */
        public String roleHeadUrl;

        /**
         * 赠送人昵称
         */
        public String userName;
    public String nickName;

        /**
         * 角色名称
         */
        public String roleName;

        /**
         * 贡献值
         */
        public int contributionValue;


        public long avatarRoomId;
        public String content;
        public int isPersonal;

        public long avatarWorldId;
    public String worldCover;
    /**
     * 社团信息
     */
    public long legionId;
    public long userLegionId;
    public String legionName;
    public String legionHeadImg;
    public String manager;
    public String worldName;
    public int userNum;
    public long userFollowInviteId;
    public int applyState = 0;
    public String managerHeadImg;
    public String headImg;
    public long avatarWorldApplyId;

    public String userHeadImg;

    public String scriptIdGroup;

    public long scriptId;
    public String scriptContent;
    public int videoVerticalType;

    public int userNumber;

    /**
     * Passed on as the re-edit value when the AI image message is tapped.
     */
    public int drawType;
}
