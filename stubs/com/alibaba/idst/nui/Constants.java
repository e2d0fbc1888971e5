// Stand-in for Alibaba NUI speech (nuisdk-release.aar, vendor download, not served; the engine is not rebuilt): engine modes and log levels.
package com.alibaba.idst.nui;

public final class Constants {

    public enum ModeType {
        MODE_DIALOG, MODE_FUN_ASR, MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE
    }

    private Constants() {
    }
}
