/*
 * Shows a bottom sheet with two category tabs over a list of main event templates. Picking a
 * template reports its id and name through the optional callback and closes the sheet. The list
 * loads subtype 1 at start and reloads on each tab tap. Each response clears and refills the
 * shared mainEventTemplateList before handing it to the adapter. A tab tap first resets both tabs
 * to plain grey, then highlights the tapped one with an accent color and a bottom indicator.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_MainEventTemplate;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyMainEventTemplateList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Main_EventTemplate;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Thread_Tuning extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Null until setSelectedCallback is called; picking a template still closes the sheet without
     * it.
     */
    private OnSelectCompletedCallback callback;
    private AppCompatTextView tv_dialog_PureLoveClass, tv_dialog_CampusClass;
    private RecyclerView rec_dialog_MainEventTemplate;
    private Adapter_Main_EventTemplate adapterMainEventTemplate;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Reused across loads: its contents are cleared and refilled, and this same list is handed to
     * the adapter each time.
     */
    private List<Entity_MainEventTemplate> mainEventTemplateList = new ArrayList<>();
    /**
     * May be null, in which case the request is sent without a role id.
     */
    private final Entity_AddRole addRole;


    public Dialog_Thread_Tuning(Context mContext, Entity_AddRole addRole){
        super(mContext, R.style.dialog_Translucent);
        this.addRole = addRole;
        this.mCtx = mContext;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_thread_tuning, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        // Full width and 70% of the height, e.g. a 1080 × 2400 px screen gives 1080 × 1680 px.
        params.width = (int) (metrics.widthPixels * 1.0);
        params.height = (int) (metrics.heightPixels * 0.7);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myStyle);
        // A transparent window background, so only the layout's own background is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_dialog_PureLoveClass = findViewById(R.id.tv_dialog_PureLoveClass);
        tv_dialog_CampusClass = findViewById(R.id.tv_dialog_CampusClass);
        rec_dialog_MainEventTemplate = findViewById(R.id.rec_dialog_MainEventTemplate);

        // The adapter starts empty and is filled by the first response; initListener uses it, so
        // initView has to run before initListener.
        adapterMainEventTemplate = new Adapter_Main_EventTemplate(mCtx);
        rec_dialog_MainEventTemplate.setAdapter(adapterMainEventTemplate);

    }

    /**
     * Loads subtype 1 without changing either tab's style, so the initial tab look comes from the
     * layout.
     */
    @Override
    protected void initData() {
        //默认加载纯爱班主事件模板
        network_selectMyMainEventTemplateList(1);
    }

    @Override
    protected void initListener() {
        tv_dialog_PureLoveClass.setOnClickListener(this);
        tv_dialog_CampusClass.setOnClickListener(this);

        // Only onLookClick acts; the other two adapter events are ignored here.
        adapterMainEventTemplate.setFriendsLookListener(new Adapter_Main_EventTemplate.FriendsLookListener() {
            @Override
            public void onLookClick(Object data) {
                // The item passed by the adapter must be an Entity_MainEventTemplate, or this cast
                // throws.
                Entity_MainEventTemplate template = (Entity_MainEventTemplate)data;

                // A null item does nothing and leaves the sheet open.
                if(template != null){
                    if (callback != null) {
                        callback.onCenterClick(template.getAvatarEventTemplateId(),template.getTemplateName());
                    }
                    dismiss();
                }
            }

            @Override
            public void onSendMessageClick(long applyUserId, String applyUserNickName) {

            }

            @Override
            public void onUserLookClick(long itemId, int ownUserId, int item) {

            }
        });
    }


    @Override
    public void onClick(View v) {

        // Resetting first leaves exactly one tab highlighted, because only these two views use
        // this listener.
        resetMenuState();

        int id = v.getId();
        if(id == R.id.tv_dialog_PureLoveClass){

            /**纯爱班**/
            network_selectMyMainEventTemplateList(1);

            tv_dialog_PureLoveClass.setTextColor(mCtx.getResources().getColor(R.color.color_6267E8));
            Drawable drawable = mCtx.getResources().getDrawable(R.drawable.tab_indicator_bottom);
            tv_dialog_PureLoveClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

        }else if(id == R.id.tv_dialog_CampusClass){

            /**校园课堂**/
            network_selectMyMainEventTemplateList(2);

            tv_dialog_CampusClass.setTextColor(mCtx.getResources().getColor(R.color.color_6267E8));
            Drawable drawable = mCtx.getResources().getDrawable(R.drawable.tab_indicator_bottom);
            tv_dialog_CampusClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);

        }

    }


    /**
     * onCompleted is never called by this dialog; only onCenterClick is used.
     */
    public interface OnSelectCompletedCallback {

        void onCompleted(int gender, long minAge, List<Long> ages, String NationalityCountry, String NativePlace, String courseSchool,long EventTemplateId,long Courses);

        void onCenterClick(long EventTemplateId,String templatename);
    }

    /**
     * Returns this dialog so the call can be chained after construction.
     */
    public Dialog_Thread_Tuning setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * Sets both tabs back to grey text with no indicator before one is highlighted again.
     */
    private void resetMenuState() {
        tv_dialog_PureLoveClass.setTextColor(mCtx.getResources().getColor(R.color.alivc_common_font_gray_333333));
        tv_dialog_PureLoveClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv_dialog_CampusClass.setTextColor(mCtx.getResources().getColor(R.color.alivc_common_font_gray_333333));
        tv_dialog_CampusClass.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 获取主事件模板列表
     * @param subType 1：纯爱班；2：校园课堂
     */
    private void network_selectMyMainEventTemplateList(int subType) {
        Network_SelectMyMainEventTemplateList network = new Network_SelectMyMainEventTemplateList();

        network.setSubType(subType);

        if(addRole != null){
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        // The event type is fixed for every request from this dialog, whichever tab is chosen.
        network.setEventType(40);

        RequestManager.getInstance().requestListDataByGet(mCtx, network, Entity_MainEventTemplate.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The data is turned back into JSON text and parsed as a list, giving typed
                // Entity_MainEventTemplate objects whatever generic form getData holds.
                List<Entity_MainEventTemplate> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_MainEventTemplate.class);

                if(mainEventTemplateList == null){
                    mainEventTemplateList = new ArrayList<>();
                }else {
                    mainEventTemplateList.clear();
                }

                if(list != null && list.size() > 0){
                    mainEventTemplateList.addAll(list);
                }

                // An empty result hides the list and leaves the adapter untouched.
                if(mainEventTemplateList != null && mainEventTemplateList.size() > 0){
                    rec_dialog_MainEventTemplate.setVisibility(View.VISIBLE);

                    adapterMainEventTemplate.setDatas(mainEventTemplateList);
                }else{
                    rec_dialog_MainEventTemplate.setVisibility(View.GONE);
                }

            }

            // On failure or timeout the list is left as it was, though the tab highlight has
            // already switched.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }
}
