package com.dueeeke.videoplayer.bean;

/**
 * The two addresses of one video: the original quality and the low quality.
 */
public class CustomVideoBean {

    private final String url_high;
    private final String url_low;

    public CustomVideoBean(String url_high, String url_low) {
        this.url_high = url_high;
        this.url_low = url_low;
    }

    public String getUrl_high() {
        return url_high;
    }

    public String getUrl_low() {
        return url_low;
    }
}
