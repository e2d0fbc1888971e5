/*
 * Title bar for a scene view with a round role avatar, a close button and a script-complete
 * button, inflated into this RelativeLayout. setRole stores a role and redraws the avatar from the
 * role's image list, falling back to a default head icon when there is no role or no usable link.
 * The complete button starts hidden until setCompleteButtonHideType shows it. Taps on close and
 * complete reach onClick, which forwards them to the listeners registered through the setters when
 * they are present.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

/**
 * <p>
 * 用于Unity场景的标题栏
 * </p>
 */
public class View_TitleBar_Unity extends RelativeLayout implements View.OnClickListener
{
    // ===========================================================
    // Fields
    // ===========================================================
    private View_SimpleRoundImageView CRHV_unityTitleBar_roleHeadIcon; // 角色头像
    private AppCompatImageView btn_unityTitleBar_close; // 关闭按钮
    private AppCompatTextView tv_unityTitleBar_scriptComplete;//剧本完成按钮
    private View_TitleBar_Unity.CompletedListener completedListener;
    private View_TitleBar_Unity.CloseListener closeListener;
    private final Context mCtx;
    /**
     * Last role given to setRole; only changeRole reads it.
     */
    private Entity_TheatreRole role;

    /**
     * Reloads the avatar immediately; passing null resets it to the default icon.
     */
    public void setRole(Entity_TheatreRole theatreRole){
        this.role = theatreRole;
        changeRole(role);
    }
    public void setCloseListener(View_TitleBar_Unity.CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setCompletedListener(View_TitleBar_Unity.CompletedListener completedListener) {
        this.completedListener = completedListener;
    }

    // ===========================================================
    // Constructors
    // ===========================================================
    public View_TitleBar_Unity(Context context)
    {
        super(context);
        mCtx = context;
        init(context, null);
    }

    public View_TitleBar_Unity(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mCtx = context;
        init(context, attrs);
    }

    public View_TitleBar_Unity(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mCtx = context;
        init(context, attrs);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    private void init(final Context context, AttributeSet attrs)
    {
        LayoutInflater.from(context).inflate(R.layout.view_titlebar_unity, this, true); // this指标题栏实例
        this.btn_unityTitleBar_close = findViewById(R.id.btn_unityTitleBar_close);
        this.CRHV_unityTitleBar_roleHeadIcon = findViewById(R.id.CRHV_unityTitleBar_roleHeadIcon);
        this.tv_unityTitleBar_scriptComplete = findViewById(R.id.tv_unityTitleBar_scriptComplete);
        this.btn_unityTitleBar_close.setOnClickListener(this);
        this.tv_unityTitleBar_scriptComplete.setOnClickListener(this);
        this.tv_unityTitleBar_scriptComplete.setVisibility(View.GONE);
    }

    /**
     * The loop does not stop at a match, so when several images qualify the list order decides
     * which URL is used.
     */
    private void changeRole(Entity_TheatreRole role){
        if (role!=null){
           List<Entity_Image> list = role.getRoleImagesList();
            String headImg="";
            if (list!=null && list.size()>0){
                // 取图片类型为30的最后一张图作为头像
                for (Entity_Image image:list){
                    if (image.getImageType()==30){
                        headImg=image.getImageUrl();
                    }
                }
            }
            // Glide shows the default icon while loading and if loading fails; links that
            // isLegalLink rejects skip the load and get the default icon directly.
            if (StringUtil.isLegalLink(headImg)){
                Glide.with(getContext())
                        .load(headImg)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(CRHV_unityTitleBar_roleHeadIcon);
            }else {
                CRHV_unityTitleBar_roleHeadIcon.setImageResource(R.drawable.icon_default_headicon);
            }
        }else {
            CRHV_unityTitleBar_roleHeadIcon.setImageResource(R.drawable.icon_default_headicon);
        }
    }
    /**
     * Hides only the avatar; nothing in this class makes it visible again.
     */
    public void viewGone(){
        CRHV_unityTitleBar_roleHeadIcon.setVisibility(GONE);
    }


    /**
     * Expects a View visibility constant and enables the button only for VISIBLE, so INVISIBLE
     * keeps its space but ignores taps, and GONE hides and disables it.
     */
    public void setCompleteButtonHideType(final int hideType){
        tv_unityTitleBar_scriptComplete.setVisibility(hideType);
        tv_unityTitleBar_scriptComplete.setEnabled(hideType==VISIBLE);
    }

    @Override
    public void onClick(View v)
    {
        // Dispatch is by view ID; a listener that has not been set means the tap is ignored.
        switch(v.getId())
        {
            case R.id.btn_unityTitleBar_close:
                if (this.closeListener != null) {
                    this.closeListener.onClicked();
                }
                break;
            case R.id.tv_unityTitleBar_scriptComplete:
                if (this.completedListener != null) {
                    this.completedListener.onClicked();
                }
                break;
            default:
                break;
        }
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================
    public interface CompletedListener
    {
        void onClicked();
    }
    public interface CloseListener
    {
        void onClicked();
    }
}
