/*
 * A video view that fills whatever size its parent allows and picks its playback URL from a
 * CustomVideoBean according to the inherited ratio status. Before setUrl, the chosen URL always
 * passes through the caching proxy from ProxyVideoCacheManager.
 */
package com.calnonor.app.exovideoplayer.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.calnonor.app.exovideoplayer.cache.ProxyVideoCacheManager;
import com.calnonor.app.utils.StringUtil;

public class VcoserVideoView extends ExoVideoView {
    private final Context mCtx;

    public VcoserVideoView(Context context) {
        super(context);
        mCtx = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize(0, spec) returns the spec size for exact and at-most specs and 0 for
        // unspecified ones, so the measurement from super is overwritten and the view takes all
        // the space it is offered.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public VcoserVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCtx = context;
    }

    public VcoserVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCtx = context;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
    }

    public void setCustomVideoBean(CustomVideoBean mVideoBean) {
        switch (mCurrentRatioStatus) {
            case 90:
                //切换清晰度
                setUrl(ProxyVideoCacheManager.getProxy(mCtx).getProxyUrl(mVideoBean.getUrl_high()));
                break;
            case 91:
                //切换清晰度,判断当前地址是否合法
                if (!StringUtil.isLegalLink(mVideoBean.getUrl_low())) {
                    setCurrentRatioStatus(90);
                    setUrl(ProxyVideoCacheManager.getProxy(mCtx).getProxyUrl(mVideoBean.getUrl_high()));
                } else {
                    setUrl(ProxyVideoCacheManager.getProxy(mCtx).getProxyUrl(mVideoBean.getUrl_low()));
                }
                break;
            default:
                // Any status other than 90 or 91 is normalised to 90 and plays the high URL.
                setCurrentRatioStatus(90);
                setUrl(ProxyVideoCacheManager.getProxy(mCtx).getProxyUrl(mVideoBean.getUrl_high()));
                break;
        }
    }
}
