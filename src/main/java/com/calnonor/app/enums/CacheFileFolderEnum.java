/*
 * Maps each kind of downloadable resource to its folder path string. The model, music and emoji
 * kinds share the u3d/res/ prefix, while the video and voice paths sit under videos/ and voices/.
 */
package com.calnonor.app.enums;

/**
 * 存放下载文件的文件夹路径 Enum
 */
public enum CacheFileFolderEnum {
    ITEM_MODEL("u3d/res/props/"),
    ACTION_MODEL("u3d/res/animations/"),
    PERSON_MODEL("u3d/res/characters/"),
    ENV_MODEL("u3d/res/environments/"),
    VIDEO_SCRIPT("videos/scripts"),
    VIDEO("videos/video/"),
    BACK_MUSIC("u3d/res/bgms/"),
    VOICES("voices/scripts"),
    EMOJI("u3d/res/emojis/");
    private final String folder;

    CacheFileFolderEnum(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
