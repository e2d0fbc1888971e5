/*
 * Builds the background picker panel of the script editor from an inflated layout and routes its
 * clicks. Construction sets up a horizontal image strip, a horizontal colour strip, a three-row
 * colour palette shown as an overlay, and an effects area with a type strip above a two-row
 * resource grid. The radio group switches between the image editor and the effects editor and
 * restyles its two buttons. onClick opens or closes the palette overlay and passes cancel and
 * submit to the BgResourceSelectedCallback. The callback is held in one field and may be null, in
 * which case cancel and submit clicks do nothing.
 */
package com.calnonor.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.ScriptResourceEntity;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.adapter.Adapter_ScriptEditor_ImageResource;
import com.calnonor.app.ui.adapter.Adapter_ScriptEditor_ResourcesTypes;
import com.calnonor.app.ui.adapter.Adapter_ScriptEditor_U3dResource;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * 剧本素材
 */
public class View_ScriptEditor_BackgroundResources extends RelativeLayout implements View.OnClickListener {

    /**
     * Context captured in initCustomView and reused to build the adapters and to resolve colours
     * in the tab listener.
     */
    private Context mCtx = null;
    /**
     * 背景image列表
     */
    private RecyclerView view_bgResources_rc_bgImageList;
    /**
     * Container for the background image and colour controls; the tab listener shows it for the
     * image tab and hides it for the effects tab.
     */
    private RelativeLayout view_bgResources_rl_bgEditor;
    /**
     * 调色盘按钮
     */
    private AppCompatImageView view_bgResources_btn_ColorPlate;
    /**
     * 背景颜色列表
     */
    private RecyclerView view_bgResources_rc_bgColorList;

    /**
     * 完整的调色板rl
     */
    private RelativeLayout view_bgResources_rl_intactColorPlate;
    /**
     * 完整的调色板rc
     */
    private RecyclerView view_bgResources_rc_intactColorPlate;
    /**
     * 关闭调色板
     */
    private AppCompatTextView view_bgResources_btn_closeColor;

    /**
     * 取消
     */
    private AppCompatImageView view_bgResources_btn_cancel;
    /**
     * 背景图、背景特效
     */
    private RadioGroup rp_bgResources_bgType;
    /**
     * 背景图
     */
    private RadioButton rb_bgResources_bgImage;
    /**
     * 背景特效
     */
    private RadioButton rb_bgResources_bgEffect;
    /**
     * 提交选择
     */
    private AppCompatImageView view_bgResources_btn_submit;

    /**
     * 特效类型列表
     */
    private RecyclerView view_bgResources_rc_effectsTypes;
    /**
     * 特效类型资源 emoji u3d ...
     */
    private RelativeLayout view_bgResources_rl_effectsEditor;
    /**
     * 特效资源列表
     */
    private RecyclerView view_bgResources_rc_effectsList;

    /**
     * Adapters are created once in initCustomView and kept in fields so the request methods can
     * later hand them data through setData.
     */
    private Adapter_ScriptEditor_ImageResource adapter_bgImageResource;
    private Adapter_ScriptEditor_ResourcesTypes adapter_ResourcesTypes;
    private Adapter_ScriptEditor_U3dResource adapter_U3dResource;


    /**
     * Every constructor goes through initCustomView, so an instance built in code and one inflated
     * from XML get the same layout and listeners; attrs is passed along but not read there.
     */
    public View_ScriptEditor_BackgroundResources(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public View_ScriptEditor_BackgroundResources(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_ScriptEditor_BackgroundResources(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    /**
     * Receives cancel and submit clicks; it stays null until setSelectedCallback runs, and every
     * use in onClick checks for null first.
     */
    private BgResourceSelectedCallback callback = null;

    /**
     * 设置选择回调监听
     */
    public void setSelectedCallback(BgResourceSelectedCallback callback) {
        this.callback = callback;
    }

    /**
     * Inflates with attachToRoot true, so the children become part of this view and the
     * findViewById calls below search inside it; every lookup must come after the inflate call.
     * Each list then gets its layout manager and, where one is built here, its adapter, and
     * listeners are registered last, once every view field they touch has been assigned.
     */
    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        // 加载UI组件
        LayoutInflater.from(context).inflate(R.layout.view_scripteditor_backgroundresources, this, true);
        view_bgResources_rl_bgEditor = findViewById(R.id.view_bgResources_rl_bgEditor);
        view_bgResources_rc_bgImageList = findViewById(R.id.view_bgResources_rc_bgImageList);
        // A horizontal LinearLayoutManager lays the background images out in a single row that
        // scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        view_bgResources_rc_bgImageList.setLayoutManager(layoutManager);
        adapter_bgImageResource = new Adapter_ScriptEditor_ImageResource(mCtx);
        view_bgResources_rc_bgImageList.setAdapter(adapter_bgImageResource);

        view_bgResources_btn_ColorPlate = findViewById(R.id.view_bgResources_btn_ColorPlate);
        view_bgResources_rc_bgColorList = findViewById(R.id.view_bgResources_rc_bgColorList);
        // The colour strip uses the same single horizontal row layout as the image strip.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        view_bgResources_rc_bgColorList.setLayoutManager(layoutManager2);


        view_bgResources_btn_cancel = findViewById(R.id.view_bgResources_btn_cancel);
        rp_bgResources_bgType = findViewById(R.id.rp_bgResources_bgType);
        rb_bgResources_bgImage = findViewById(R.id.rb_bgResources_bgImage);
        rb_bgResources_bgEffect = findViewById(R.id.rb_bgResources_bgEffect);
        view_bgResources_btn_submit = findViewById(R.id.view_bgResources_btn_submit);

        view_bgResources_rl_intactColorPlate = findViewById(R.id.view_bgResources_rl_intactColorPlate);
        view_bgResources_btn_closeColor = findViewById(R.id.view_bgResources_btn_closeColor);
        view_bgResources_rc_intactColorPlate = findViewById(R.id.view_bgResources_rc_intactColorPlate);
        // With horizontal orientation the span count of a GridLayoutManager counts rows, so the
        // full palette is three rows high and scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        view_bgResources_rc_intactColorPlate.setLayoutManager(gridLayoutManager);

        view_bgResources_rl_effectsEditor = findViewById(R.id.view_bgResources_rl_effectsEditor);
        view_bgResources_rc_effectsTypes = findViewById(R.id.view_bgResources_rc_effectsTypes);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        view_bgResources_rc_effectsTypes.setLayoutManager(layoutManager3);
        adapter_ResourcesTypes = new Adapter_ScriptEditor_ResourcesTypes(mCtx);
        view_bgResources_rc_effectsTypes.setAdapter(adapter_ResourcesTypes);
        view_bgResources_rc_effectsList = findViewById(R.id.view_bgResources_rc_effectsList);
        // Same rule as the palette: a span count of 2 gives two rows of effect resources that
        // scroll horizontally.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        gridLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        view_bgResources_rc_effectsList.setLayoutManager(gridLayoutManager2);
        adapter_U3dResource = new Adapter_ScriptEditor_U3dResource(mCtx);
        view_bgResources_rc_effectsList.setAdapter(adapter_U3dResource);


        //事件注册
        view_bgResources_btn_ColorPlate.setOnClickListener(this);
        view_bgResources_btn_cancel.setOnClickListener(this);
        view_bgResources_btn_submit.setOnClickListener(this);
        view_bgResources_btn_closeColor.setOnClickListener(this);
        // The checked tab gets colour D9 at 16sp and the other gets colour 8C at 14sp, and only
        // the matching editor panel stays visible. The listener fires only when the checked button
        // changes, so the look before the first change comes from the layout itself.
        rp_bgResources_bgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogManager.i("client choose gameType is ::: " + checkedId);
                switch (checkedId) {
                    case R.id.rb_bgResources_bgImage:
                        rb_bgResources_bgImage.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
                        rb_bgResources_bgImage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        rb_bgResources_bgEffect.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                        rb_bgResources_bgEffect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        // GONE takes the hidden panel out of layout as well as out of sight, so
                        // only one editor takes up space at a time.
                        view_bgResources_rl_bgEditor.setVisibility(VISIBLE);
                        view_bgResources_rl_effectsEditor.setVisibility(GONE);
                        break;
                    case R.id.rb_bgResources_bgEffect:
                        rb_bgResources_bgImage.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_8C));
                        rb_bgResources_bgImage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        rb_bgResources_bgEffect.setTextColor(ContextCompat.getColor(mCtx, R.color.basic_color_D9));
                        rb_bgResources_bgEffect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        view_bgResources_rl_bgEditor.setVisibility(GONE);
                        view_bgResources_rl_effectsEditor.setVisibility(VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter_bgImageResource.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The palette button and the close text only switch the
        // overlay's visibility and leave the colour strip as it is, while cancel and submit reach
        // the owner only through the callback.
        switch (v.getId()) {
            case R.id.view_bgResources_btn_ColorPlate:
                view_bgResources_rl_intactColorPlate.setVisibility(VISIBLE);
                break;
            case R.id.view_bgResources_btn_cancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.view_bgResources_btn_closeColor:
                view_bgResources_rl_intactColorPlate.setVisibility(GONE);
                break;
            case R.id.view_bgResources_btn_submit:
                if (callback != null) {
                    callback.onSubmit("", "", "");
                }
                break;
            default:
                break;
        }
    }

    private void initData() {
    }

    private void requestBgImageResource() {
        ArrayList<ScriptResourceEntity> mUrlArray = new ArrayList<>();

        adapter_bgImageResource.setData(mUrlArray);
    }

    private void requestEffectTypesResource() {
        ArrayList<ScriptResourceEntity> typesArray = new ArrayList<>();
        adapter_ResourcesTypes.setData(null);
    }


    /**
     * Implemented by the panel's owner: onSubmit receives the background image, effect and u3d
     * addresses as three strings, and onCancel reports that the panel was dismissed.
     */
    public interface BgResourceSelectedCallback {
        /**
         * 选择图片底图、u3d特效回调
         */
        void onSubmit(String url_bgImg, String url_effects, String url_u3d);

        void onCancel();
    }
}
