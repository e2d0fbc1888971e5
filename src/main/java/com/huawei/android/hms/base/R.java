package com.huawei.android.hms.base;

public final class R {
  private R() {}

  public static final class color {

    public static final int emui_color_gray_1 = 2131100080;

    public static final int emui_color_gray_10 = 2131100081;

    public static final int emui_color_gray_7 = 2131100082;

    private color() {}
  }

  public static final class id {

    public static final int enable_service_text = 2131298917;

    private id() {}
  }

  public static final class layout {

    public static final int activity_endisable_service = 2131493184;

    private layout() {}
  }

  public static final class string {

    public static final int hms_apk_not_installed_hints = 2131821224;

    public static final int hms_bindfaildlg_message = 2131821225;

    public static final int hms_bindfaildlg_title = 2131821226;

    public static final int hms_confirm = 2131821227;

    public static final int hms_is_spoof = 2131821228;

    public static final int hms_spoof_hints = 2131821230;

    private string() {}
  }

  public static final class style {

    public static final int Base_Translucent = 2131886321;

    private style() {}
  }
}
