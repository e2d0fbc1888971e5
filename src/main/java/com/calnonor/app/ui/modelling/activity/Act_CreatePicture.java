/*
 * Gathers a drawing request from the screen, posts it and then hands off to a waiting screen. The
 * intent sets drawType, the screenshot address and the selfie id before the views are built,
 * because initView shows the reference image and similarity bar only when that address is
 * non-blank. initData loads the price panel, which fills styleList and elementList; the adapters
 * render those same lists, the click listeners edit their focus flags in place, and createPicture
 * reads the flags back into the request. The drawing id from the server goes to Act_Wait_Create,
 * and that screen's result closes this one.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.FindAiDrawPannelData;
import com.calnonor.app.datamodel.SelectDrawElement;
import com.calnonor.app.datamodel.SelectDrawStyle;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CreateAiDraw;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDrawStyleList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_Style;
import com.calnonor.app.ui.modelling.adapter.Adapter_PaintingStyle;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 绘图创作页：选风格、要素，填写描述，提交生成（文生图）。
 * 带截图地址（url）进入时为截图生图：显示原图，可调相似度，生成时带上截图地址和截图 id。
 * 提交成功后进入 Act_Wait_Create 等待结果；等待页回传的结果（resultCode 10，fileOSSUrl）原样交给调用方。
 * drawType 取自 reedit：1 场景 2 海报 3 头像 4 立绘 6 AI 自拍。
 */
public class Act_CreatePicture extends Base_Activity implements View.OnClickListener {

    /** 绘图引擎：1 文生图 2 截图生图 */
    private static final int ENGINE_TEXT = 1;
    /**
     * Sent as drawEngine whenever a screenshot address is present.
     */
    private static final int ENGINE_SCREENSHOT = 2;
    /**
     * Starting position of the similarity bar, on a 0 to 100 scale.
     */
    private static final int DEFAULT_SIMILARITY = 50;
    /**
     * Request code for Act_Wait_Create; onActivityResult acts only on this code.
     */
    private static final int REQUEST_WAIT_CREATE = 101;

    private AppCompatImageView img_create_picture_back;
    private AppCompatImageView img_create_picture_ref;
    private LinearLayout ll_create_picture_similarity;
    private SeekBar sb_create_picture_similarity;
    private AppCompatEditText edit_create_picture_text;
    private RecyclerView rec_create_picture_style;
    private AppCompatTextView tv_create_picture_styleMore;
    private RecyclerView rec_create_picture_element;
    private AppCompatTextView tv_create_picture_elementMore;
    private AppCompatTextView tv_create_picture_power;
    private AppCompatTextView tv_create_picture_create;

    private Adapter_PaintingStyle adapterPaintingStyle;
    private Adapter_Ai_Style adapterAiStyle;
    private boolean showAllStyle;
    private boolean showAllElement;

    /**
     * Stays 1 unless the intent carries a positive reedit value; it is also sent with the panel
     * query, so the panel matches the type.
     */
    private int drawType = 1;
    private String refUrl;
    /**
     * Left null unless the intent carries a positive selfie id; it is sent as it stands in
     * screenshot mode.
     */
    private Long relationId;
    /**
     * Null until the panel query succeeds; the power check in createPicture is skipped while it is
     * null.
     */
    private FindAiDrawPannelData findAiDrawPannelData;
    /**
     * Held by this screen and passed to the adapters, so the focus flags set here are what
     * createPicture reads.
     */
    private final List<SelectDrawStyle> styleList = new ArrayList<>();
    private final List<SelectDrawElement> elementList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_picture;
    }

    @Override
    protected void getCurrentIntent() {
        // A missing extra keeps every default, which means text mode with drawType 1.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            if (carryData.getReedit() > 0) {
                drawType = carryData.getReedit();
            }
            refUrl = carryData.getUrl();
            AvatarSelfieResponse selfieResponse = carryData.getAvatarSelfieResponse();
            if (selfieResponse != null && selfieResponse.getAvatarSelfieId() != null && selfieResponse.getAvatarSelfieId() > 0) {
                relationId = selfieResponse.getAvatarSelfieId();
            }
        }
    }

    @Override
    protected void initView() {
        img_create_picture_back = findViewById(R.id.img_create_picture_back);
        img_create_picture_ref = findViewById(R.id.img_create_picture_ref);
        ll_create_picture_similarity = findViewById(R.id.ll_create_picture_similarity);
        sb_create_picture_similarity = findViewById(R.id.sb_create_picture_similarity);
        edit_create_picture_text = findViewById(R.id.edit_create_picture_text);
        rec_create_picture_style = findViewById(R.id.rec_create_picture_style);
        tv_create_picture_styleMore = findViewById(R.id.tv_create_picture_styleMore);
        rec_create_picture_element = findViewById(R.id.rec_create_picture_element);
        tv_create_picture_elementMore = findViewById(R.id.tv_create_picture_elementMore);
        tv_create_picture_power = findViewById(R.id.tv_create_picture_power);
        tv_create_picture_create = findViewById(R.id.tv_create_picture_create);

        adapterPaintingStyle = new Adapter_PaintingStyle(this);
        // Styles lay out three per row and elements four per row.
        rec_create_picture_style.setLayoutManager(new GridLayoutManager(this, 3));
        rec_create_picture_style.setAdapter(adapterPaintingStyle);
        adapterAiStyle = new Adapter_Ai_Style(this);
        rec_create_picture_element.setLayoutManager(new GridLayoutManager(this, 4));
        rec_create_picture_element.setAdapter(adapterAiStyle);

        // Decided once here; refUrl must already be set, so the intent has to be read before the
        // views are set up.
        boolean screenshot = isScreenshotMode();
        img_create_picture_ref.setVisibility(screenshot ? View.VISIBLE : View.GONE);
        ll_create_picture_similarity.setVisibility(screenshot ? View.VISIBLE : View.GONE);
        if (screenshot) {
            Glide.with(this).load(refUrl).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(img_create_picture_ref);
            // Similarity runs from 0 to 100 and starts at 50; the bar's value is sent unchanged.
            sb_create_picture_similarity.setMax(100);
            sb_create_picture_similarity.setProgress(DEFAULT_SIMILARITY);
        }
    }

    private boolean isScreenshotMode() {
        return StringUtil.isNotBlank(refUrl);
    }

    @Override
    protected void initData() {
        // The grids stay empty until this query returns.
        network_selectDrawStyleList();
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        img_create_picture_back.setOnClickListener(this);
        tv_create_picture_styleMore.setOnClickListener(this);
        tv_create_picture_elementMore.setOnClickListener(this);
        tv_create_picture_create.setOnClickListener(this);
        // 风格单选：点中的一项获得焦点，再点一次取消
        adapterPaintingStyle.setSelectedListener(new Adapter_PaintingStyle.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object item, boolean selected) {
                for (SelectDrawStyle style : styleList) {
                    style.setOnFocus(false);
                }
                styleList.get(position).setOnFocus(!selected);
                // Hands the whole list back to the adapter after each change.
                adapterPaintingStyle.setData(styleList);
                return false;
            }
        });
        // 要素多选：点一下切换选中
        adapterAiStyle.setSelectedListener(new Adapter_Ai_Style.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object item, boolean isList) {
                // Flips the flag read from the list itself, not the adapter's argument, so
                // repeated taps alternate.
                elementList.get(position).setOnFocus(!elementList.get(position).isOnFocus());
                adapterAiStyle.setData(elementList);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_create_picture_back) {
            finish();
        } else if (id == R.id.tv_create_picture_styleMore) {
            // Each tap toggles between the short and the full grid; the label names the action the
            // next tap performs.
            showAllStyle = !showAllStyle;
            adapterPaintingStyle.setItemCount(showAllStyle);
            tv_create_picture_styleMore.setText(showAllStyle ? "收起" : "更多");
        } else if (id == R.id.tv_create_picture_elementMore) {
            showAllElement = !showAllElement;
            adapterAiStyle.setItemCount(showAllElement);
            tv_create_picture_elementMore.setText(showAllElement ? "收起" : "更多");
        } else if (id == R.id.tv_create_picture_create) {
            createPicture();
        }
    }

    private void createPicture() {
        // Trimmed, so input of only spaces counts as blank below.
        String drawText = edit_create_picture_text.getText() == null ? "" : edit_create_picture_text.getText().toString().trim();
        String drawStyle = null;
        // The loop keeps the last focused style; the listener leaves at most one focused, and with
        // none focused the style is null.
        for (SelectDrawStyle style : styleList) {
            if (style.isOnFocus()) {
                drawStyle = style.getDrawStyle();
            }
        }
        // Focused elements joined by commas in list order, for example a and c focused out of a,
        // b, c gives a,c.
        StringBuilder drawElement = new StringBuilder();
        for (SelectDrawElement element : elementList) {
            if (element.isOnFocus()) {
                if (drawElement.length() > 0) {
                    drawElement.append(',');
                }
                drawElement.append(element.getDrawElement());
            }
        }
        // Text mode needs a description or at least one element; screenshot mode may be submitted
        // with both empty.
        if (!isScreenshotMode() && StringUtil.isBlank(drawText) && drawElement.length() == 0) {
            ToastUtil.toastLongMessage("请输入画面描述或选择要素");
            return;
        }
        // Example: a cost of 10 with 6 power left stops here with a toast naming both numbers.
        if (findAiDrawPannelData != null && findAiDrawPannelData.getUserPower() < findAiDrawPannelData.getCostPower()) {
            ToastUtil.toastLongMessage("能量不足，需要" + findAiDrawPannelData.getCostPower() + "，当前" + findAiDrawPannelData.getUserPower());
            return;
        }
        Network_CreateAiDraw request = new Network_CreateAiDraw();
        request.setDrawType(drawType);
        request.setDrawText(drawText);
        request.setDrawStyle(drawStyle);
        // An empty element string is never set on the request.
        if (drawElement.length() > 0) {
            request.setDrawElement(drawElement.toString());
        }
        // The screenshot address, selfie id and similarity are sent only in this mode.
        if (isScreenshotMode()) {
            request.setDrawEngine(ENGINE_SCREENSHOT);
            request.setRefUrl(refUrl);
            request.setRelationId(relationId);
            request.setSimilarity(sb_create_picture_similarity.getProgress());
        } else {
            request.setDrawEngine(ENGINE_TEXT);
        }
        // Integer.class is the expected data type; the success handler still checks the raw data
        // itself.
        RequestManager.getInstance().requestComDataByPost(this, request, Integer.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                Object data = jsonResult.getData();
                // Only a numeric data value moves on to the waiting screen; any other success does
                // nothing visible.
                if (data instanceof Number) {
                    // 返回的是绘图 id，等待页按它轮询结果
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    // The id and the draw type travel in the postsType and windowType fields,
                    // together with the panel data.
                    carryData.setPostsType(((Number) data).intValue());
                    carryData.setWindowType(drawType);
                    carryData.setFindAiDrawPannelData(findAiDrawPannelData);
                    // Started for a result so that onActivityResult can pass the waiting screen's
                    // answer back.
                    IntentData.startNewActivityForResult(Act_CreatePicture.this, Act_Wait_Create.class, carryData, REQUEST_WAIT_CREATE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
                // Failures show the server's message when it has one; timeouts are silent.
                if (jsonResult != null && StringUtil.isNotBlank(jsonResult.getMessage())) {
                    ToastUtil.toastLongMessage(jsonResult.getMessage());
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * 查询风格定价面板
     */
    private void network_selectDrawStyleList() {
        Network_SelectDrawStyleList request = new Network_SelectDrawStyleList();
        request.setDrawType(drawType);
        RequestManager.getInstance().requestComDataByGet(this, request, FindAiDrawPannelData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                // Both lists are cleared before refilling, so a repeated query does not duplicate
                // entries.
                findAiDrawPannelData = (FindAiDrawPannelData) result;
                styleList.clear();
                elementList.clear();
                if (findAiDrawPannelData != null) {
                    styleList.addAll(findAiDrawPannelData.getAiDrawStyleList());
                    elementList.addAll(findAiDrawPannelData.getAiDrawElementList());
                    // Shows the cost and the remaining power from the same panel that the check in
                    // createPicture uses.
                    tv_create_picture_power.setText("消耗" + findAiDrawPannelData.getCostPower() + "能量（剩余" + findAiDrawPannelData.getUserPower() + "）");
                }
                if (styleList.size() > 0) {
                    // The first style starts focused, so a style is sent unless the user clears
                    // it.
                    styleList.get(0).setOnFocus(true);
                }
                adapterPaintingStyle.setData(styleList);
                adapterAiStyle.setData(elementList);
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the waiting screen closes this one; only result code 10 passes its data
        // on, otherwise no result is set here.
        if (requestCode == REQUEST_WAIT_CREATE) {
            // 等待页的结果交回调用方（AI 自拍回传 fileOSSUrl）
            if (resultCode == 10) {
                setResult(resultCode, data);
            }
            finish();
        }
    }
}
