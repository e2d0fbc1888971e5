package com.calnonor.app.ui.modelling.activity.capture.activity;

import com.calnonor.app.ui.modelling.activity.Act_CreatePicture;

/**
 * 拍照/自拍作品再创作（美化）：以作品截图（url）和自拍 id 进入 Act_CreatePicture 的截图生图模式，
 * reedit 为 6（AI 自拍），等待页回传的图片地址交回调用方
 */
public class Act_CaptureCreatePicture extends Act_CreatePicture {
}
