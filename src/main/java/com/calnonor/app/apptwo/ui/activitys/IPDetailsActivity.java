/*
 * Shows the detail page of one IP that the caller passes in the intent extras under "DataBean":
 * the name and counts, a background image, a collapsible description and five lists (published
 * works, rooms, scripts, models and related IPs). onCreate builds every view and adapter first and
 * only then asks the presenter for the IP detail. The presenter calls back into viewDataSuccess,
 * which fills each adapter whose list is non-empty. Item taps open the detail, video, group or
 * login screens, and the "more" labels open search screens; two of them also post a sticky
 * FilterBean on EventBus after starting the home activity. The description switches between a
 * one-line cut and the full text, and the view's selected flag holds which form is showing.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.filter.FilterBean;
import com.calnonor.app.apptwo.custom.scroll.MyScrollView;
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_IpList;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_IPES;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Model;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Play;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Theatre;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Theatre_Publish;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.NumberFormatUtils;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IPDetailsActivity extends AppCompatActivity implements IView, View.OnClickListener {
    /**
     * The IP passed in by the caller. initView uses it right away, so the launching intent must
     * carry an Entity_Search_IpList.DataBean under "DataBean".
     */
    private Entity_Search_IpList.DataBean IpDataBean;
    /**
     * Loads the IP detail and reports back through the IView methods below, with viewDataSuccess
     * on success and viewDataFailure on failure.
     */
    private IPresenterImpl iPresenter;
    private RecyclerView home_hot_write_stage;
    private RecyclerView home_hot_work_of_play;
    private RecyclerView home_remd_model;
    private RecyclerView home_remd_ip;
    private TextView tv_theatre_more, tv_play_more, tv_PersonModelEs_more, tv_ip_more;
    private Adapter_IP_Theatre mAdapter_ip_Theatre;
    private Adapter_IP_Play mAdapter_ip_Play;
    private Adapter_IP_Model mAdapter_ip_Model;
    private Adapter_IP_IPES mAdapter_ip_home;
    private RecyclerView work_recycleView;
    private TextView tv_work_more;
    /**
     * Adapter for the published-works list in work_recycleView; its items open the video screen.
     */
    private Adapter_IP_Theatre_Publish mAdapter_ip_Theatre3040;

    private ImageView ip_image;
    private TextView ip_content;
    /**
     * Number of lines kept when the description is collapsed. initTextView passes it to
     * getLineStart, so the cut is measured from where line index 1 (the second line) begins.
     */
    private final int maxLine = 1;
    //表示展开
    private SpannableString elipseString;
    //表示收起
    private SpannableString notElipseString;
    private ImageView img_back;
    /**
     * Floating back button shown while the title bar is hidden. It and img_back both finish the
     * activity.
     */
    private RelativeLayout goBacks;
    private TextView title_name;
    private MyScrollView myScrollView;
    /**
     * Title bar that the scroll listener shows once the user scrolls down and hides again at the
     * top.
     */
    private LinearLayout titlebar;
    private final List<Entity_IP_Details.DataBean.TheatreEsBean> iplistTheatre=null;
    private List<Entity_TheatreRole> theatreRoleData;
    private TextView tv_ip_name;
    private TextView tv_theatre;
    private TextView tv_play;
    private TextView tv_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_details);
        initView();
    }

    private void initView() {
        // Passing this makes the activity the view that receives the presenter's results; it is
        // created before initdetails needs it.
        iPresenter = new IPresenterImpl(this);


        //取值
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            IpDataBean = (Entity_Search_IpList.DataBean) extras.getSerializable("DataBean");
        }


        ip_content = (TextView) findViewById(R.id.tv_ip_content);
        ip_image = (ImageView) findViewById(R.id.find_ip_img);
        home_hot_write_stage = (RecyclerView) findViewById(R.id.home_ip_details_theatre);
        home_hot_work_of_play = (RecyclerView) findViewById(R.id.home_ip_details_play);
        home_remd_model = (RecyclerView) findViewById(R.id.home_ip_details_PersonModelEs);
        home_remd_ip = (RecyclerView) findViewById(R.id.home_ip_details_ip);
        tv_theatre_more = (TextView) findViewById(R.id.tv_theatre_more);
        // The activity's own onClick handles the description and every "more" label, choosing the
        // action by view id.
        tv_theatre_more.setOnClickListener(this);
        //更多
        tv_play_more = (TextView) findViewById(R.id.tv_play_more);
        tv_play_more.setOnClickListener(this);
        tv_PersonModelEs_more = (TextView) findViewById(R.id.tv_PersonModelEs_more);
        tv_PersonModelEs_more.setOnClickListener(this);
        tv_ip_more = (TextView) findViewById(R.id.tv_ip_more);
        tv_ip_more.setOnClickListener(this);
        tv_work_more = (TextView) findViewById(R.id.tv_work_more);
        tv_work_more.setOnClickListener(this);
        work_recycleView = (RecyclerView) findViewById(R.id.work_recycleView);


        myScrollView = findViewById(R.id.scrollView);
        goBacks = (RelativeLayout) findViewById(R.id.goBacks);
        title_name = (TextView) findViewById(R.id.title_name);
        tv_ip_name = (TextView) findViewById(R.id.tv_ip_name);
        tv_theatre = (TextView) findViewById(R.id.tv_theatre);
        tv_play = (TextView) findViewById(R.id.tv_play);
        tv_model = (TextView) findViewById(R.id.tv_model);
        title_name.setText(IpDataBean.getIpName());
        tv_ip_name.setText(IpDataBean.getIpName());
        // formatNum formats each count for display. The prefixes label rooms, scripts and models.
        tv_theatre.setText("房间  "+NumberFormatUtils.formatNum(IpDataBean.getIpTheatreCount(),false));
        tv_play.setText("剧本  "+NumberFormatUtils.formatNum(IpDataBean.getIpPlayCount(),false));
        tv_model.setText("模型  "+NumberFormatUtils.formatNum(IpDataBean.getIpPersonModelCount(),false));
        titlebar = findViewById(R.id.ll_titlebar);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
        goBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Swaps the floating back button for the title bar depending on scroll direction and
        // position.
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView,
                                        int x, int y, int oldx, int oldy) {

                // Scroll offset, visible height and content height. The offset plus the visible
                // height equals the content height only at the very bottom: for example, 1200 +
                // 800 = 2000 with content 2000 shows the title bar.
                int scrollY0 = myScrollView.getScrollY();
                int scrollY1 = myScrollView.getHeight();
                int scrollY2 = myScrollView.getChildAt(0).getMeasuredHeight();
                // 下滑时 y - oldy 大于0，y值增大；上滑时 y - oldy 小于0,y值减小
                // 下滑超过1或滑到底部时显示标题栏；回到顶部时隐藏标题栏
                if (y - oldy > 1 || scrollY0 + scrollY1 == scrollY2) {
                    goBacks.setAlpha(0);
                    titlebar.setVisibility(View.VISIBLE);
                } else if (scrollY0 == 0) {
                    goBacks.setAlpha(1);
                    titlebar.setVisibility(View.GONE);
                }
            }

        });


        mAdapter_ip_Theatre3040 = new Adapter_IP_Theatre_Publish(IPDetailsActivity.this);
        work_recycleView.setAdapter(mAdapter_ip_Theatre3040);
        // Rooms and scripts use two-column grids, models a three-column grid, and related IPs a
        // single vertical list. work_recycleView only gets an adapter here.
        GridLayoutManager gridLayoutManager_annual1 = new GridLayoutManager(this, 2);
        home_hot_write_stage.setLayoutManager(gridLayoutManager_annual1);
        mAdapter_ip_Theatre = new Adapter_IP_Theatre(this);
        home_hot_write_stage.setAdapter(mAdapter_ip_Theatre);


        GridLayoutManager gridLayoutManager_annual2 = new GridLayoutManager(this, 2);
        home_hot_work_of_play.setLayoutManager(gridLayoutManager_annual2);
        mAdapter_ip_Play = new Adapter_IP_Play(this);
        home_hot_work_of_play.setAdapter(mAdapter_ip_Play);

        GridLayoutManager gridLayoutManager_model = new GridLayoutManager(this, 3);
        gridLayoutManager_model.setOrientation(GridLayoutManager.VERTICAL);        //设置为纵向
        home_remd_model.setLayoutManager(gridLayoutManager_model);
        mAdapter_ip_Model = new Adapter_IP_Model(this);
        home_remd_model.setAdapter(mAdapter_ip_Model);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);    //创建布局管理
        home_remd_ip.setLayoutManager(linearLayoutManager);
        mAdapter_ip_home = new Adapter_IP_IPES(this);
        home_remd_ip.setAdapter(mAdapter_ip_home);

        // Must run after ip_content is found, because it measures the text with that view's paint.
        initTextView(IpDataBean.getIpContent());


        //背景图
        Glide.with(this)
                .load(IpDataBean.getIpBackgroundImg())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(ip_image);
        // The request goes out only after every adapter exists, because viewDataSuccess writes
        // straight into them.
        initdetails(IpDataBean.getIpId());

        //热写剧场事件绑定
        mAdapter_ip_Theatre.setFindHotWriteListener(new Adapter_IP_Theatre.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.TheatreEsBean dataBean) {
                // Filled only once the room's role list arrives, then handed on to the group
                // detail page.
                Entity_Theatre tempTheatre = new Entity_Theatre();
                Network_FindTheatreRoleListByTheatreId_Request findTheatre_re = new Network_FindTheatreRoleListByTheatreId_Request();
                findTheatre_re.setTheatreId(dataBean.getTheatreId());
                // Fetches the room's roles before opening anything. Failure and timeout are empty,
                // so in those cases the tap shows no result.
                RequestManager.getInstance().requestListDataByGet(IPDetailsActivity.this, findTheatre_re, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_json, Object response, String responseJson) {
                        if (response_json != null && response_json.getData() != null) {
                            //获取集合
                            List<Entity_TheatreRole> theatreRoles = JSON.parseArray(JSON.toJSONString(response_json.getData()), Entity_TheatreRole.class);
                            tempTheatre.setTheatreId(dataBean.getTheatreId());
                            tempTheatre.setTheatreName(dataBean.getTheatreName());
                            tempTheatre.setUserId(dataBean.getTheatreUserId());
                            tempTheatre.setTheatreStatus(dataBean.getTheatreStatus());
                            tempTheatre.setTheatreIsPublic(dataBean.getTheatreIsPublic());
                            tempTheatre.setRoles(theatreRoles);
                            tempTheatre.setIpName(dataBean.getTheatreIpName());


                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            // Only a signed-in user with a non-blank authentication id reaches the
                            // group page, which is started for a result with request code 2001.
                            // Everyone else goes to the login screen with an empty carry-data
                            // object.
                            if (tempTheatre != null && userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setEntityUser(userEntity);
                                carryData.setTempEntityTheatre(tempTheatre);
                                IntentData.startNewActivityForResult(IPDetailsActivity.this, Act_Group_DetailPage.class, carryData, 2001);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                                IntentData.startNewActivity(IPDetailsActivity.this, Act_Union_Login.class, carryData);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_json, Object response, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
            }
        });

        //创作事件绑定
        mAdapter_ip_Play.setFindHotWriteListener(new Adapter_IP_Play.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.PlayEsBean dataBean) {
                LogManager.i("playId==  " + dataBean.getPlayId());
                // A script tap passes only its play id to the script detail screen.
                Intent intent = new Intent(IPDetailsActivity.this, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", dataBean.getPlayId());
                IPDetailsActivity.this.startActivity(intent);
            }
        });


        //模型事件绑定
        mAdapter_ip_Model.setFindHotWriteListener(new Adapter_IP_Model.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.PersonModelEsBean dataBean) {
                // A model tap passes only personModelId to the model detail screen.
                Intent intent = new Intent(IPDetailsActivity.this, Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId", dataBean.getPersonModelId());
                IPDetailsActivity.this.startActivity(intent);
            }
        });

        //ip事件绑定
        mAdapter_ip_home.setFindHotWriteListener(new Adapter_IP_IPES.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.IpEsBean dataBean) {
                // A related IP opens IP_New_DetailsActivity with that bean. This page then
                // finishes, so pressing back skips over it.
                Intent intent = new Intent(IPDetailsActivity.this, IP_New_DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DataBean", dataBean);
                intent.putExtras(bundle);
                IPDetailsActivity.this.startActivity(intent);
                IPDetailsActivity.this.finish();
            }
        });

        mAdapter_ip_Theatre3040.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pageId, int viewId, Object item) {
                // The cast expects the publish adapter to hand back TheatreEsPublish items.
                Entity_IP_Details.DataBean.TheatreEsPublish work = (Entity_IP_Details.DataBean.TheatreEsPublish) item;
                LogManager.i("上映作品 " + work.getVideoId());

                LogManager.i("上映作品1 " + work.getTheatreUserId());


                //跳转播放页面
                Intent intent = new Intent(IPDetailsActivity.this, Act_Video_DetailAndSocial.class);
                intent.putExtra("videoId", work.getVideoId());
                intent.putExtra("directId", work.getTheatreUserId());
                // The theatre owner's user id goes out as directId, and videoPlayerStatus is sent
                // as the string "1".
                intent.putExtra("videoPlayerStatus", "1");
                IPDetailsActivity.this.startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Sends ipId as the only JSON field to the IP detail endpoint. The presenter is told to parse
     * the reply as Entity_IP_Details, which is the type viewDataSuccess checks for.
     */
    private void initdetails(long ipId) {
        Map<String, Object> param = new HashMap<>();
        param.put("ipId", ipId);
        JSONObject jsonObject = new JSONObject(param);
        iPresenter.getPresenterData(this, "/open/v1.1.3/ip/findIpDetail", jsonObject, Entity_IP_Details.class);

    }


    private void initTextView(String text) {
        ip_content.setText(text);

        TextPaint mTextPaint = ip_content.getPaint();
        // Measures against the full screen width. dip2px(this, 0) always gives 0 (0 × density +
        // 0.5 truncates to 0), so nothing is subtracted.
        int width = getResources().getDisplayMetrics().widthPixels - dip2px(this, 0);

        // Lays the text out off screen with the view's paint at that width, so the line count is
        // known before the TextView is drawn.
        StaticLayout staticLayout = new StaticLayout(text, mTextPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int lineCount = staticLayout.getLineCount();//返回的是行数

        // Text that fits on one line is shown as it is, with no click handler. Longer text gets
        // both a collapsed and an expanded form.
        if (lineCount > 1) {
            //展示全部文本，并设置显示文本的颜色
            String allText = text + "    收起";
            notElipseString = new SpannableString(allText);
            // Colours only the last two characters, which form the collapse label.
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), allText.length() - 2, allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            //截取首行并留出"...展开"的位置
            int a = 0;
            int endPosition = 2;
            int start = staticLayout.getLineStart(maxLine - a) - (endPosition - a);
            final String subText = text.substring(0, Math.max(start - 1, 0)) + "...展开";
            elipseString = new SpannableString(subText);

            // subText.length() - 5 covers the whole "...展开" suffix: three dots plus two
            // characters.
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), subText.length() - 5, subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ip_content.setText(elipseString);
            ip_content.setOnClickListener(this);
            // Selected means collapsed. onClick reads this flag to decide which string to show
            // next.
            ip_content.setSelected(true);
            return;
        } else {
            ip_content.setText(text);
            ip_content.setOnClickListener(null);
        }
    }

    //屏幕适配
    public static int dip2px(Context ctx, float dp) {
        // Converts dp to pixels with the display density and rounds to the nearest pixel by adding
        // 0.5 before truncating. For example, 9 dp at density 1.5 gives 13.5 + 0.5 = 14.
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ip_content:
                //展开收起控制
                if (view.isSelected()) {
                    ip_content.setText(notElipseString);
                    ip_content.setSelected(false);
                } else {
                    ip_content.setText(elipseString);
                    ip_content.setSelected(true);
                }
                break;
            case R.id.tv_theatre_more:
                //跳转更多
                Intent theatre_more = new Intent(IPDetailsActivity.this, Main_Home_Activity.class);
                theatre_more.putExtra("Search_Theatre_Status", 101);
                IPDetailsActivity.this.startActivity(theatre_more);
                //传值搜索

                FilterBean bean = new FilterBean();
                bean.setValue(IpDataBean.getIpName());
                EventBus.getDefault().postSticky(bean);
                break;
            case R.id.tv_play_more:
                //跳转更多
                Intent play_more = new Intent(IPDetailsActivity.this, Act_Home_PlayShow.class);
                // The script search screen gets the IP name directly as an intent extra instead of
                // through EventBus.
                play_more.putExtra("Search_Play_Value", IpDataBean.getIpName());
                IPDetailsActivity.this.startActivity(play_more);
                break;
            case R.id.tv_work_more:
                //跳转更多
                Intent work_more = new Intent(IPDetailsActivity.this, Main_Home_Activity.class);
                work_more.putExtra("Search_Theatre_Status", 101);
                IPDetailsActivity.this.startActivity(work_more);
                //传值搜索

                FilterBean bean1 = new FilterBean();
                bean1.setValue(IpDataBean.getIpName());
                // Differs from the room case only by id 12310 on the FilterBean; the intent extra
                // and the value are the same.
                bean1.setId(12310);
                EventBus.getDefault().postSticky(bean1);
                break;
            case R.id.tv_PersonModelEs_more:
                //跳转更多
                Intent peopleModel_more = new Intent(IPDetailsActivity.this, Act_Find_Hot_Search_IModel.class);
                peopleModel_more.putExtra("Search_Model_Value", IpDataBean.getIpName());
                IPDetailsActivity.this.startActivity(peopleModel_more);
                break;
            case R.id.tv_ip_more:
                // Opens the home screen with no extras and closes this page.
                IPDetailsActivity.this.startActivity(new Intent(IPDetailsActivity.this, Main_Home_Activity.class));
                this.finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void viewDataSuccess(Object data) {
        // Ignores any result that is not an Entity_IP_Details. Each list goes to its adapter only
        // when it is non-empty, so an empty list leaves that adapter untouched.
        if (data instanceof Entity_IP_Details) {
            Entity_IP_Details DataModle = (Entity_IP_Details) data;

            LogManager.i("上映列表 " + JSONArray.toJSONString(DataModle.getData().getTheatreEsPublish()));

            //上映
            if (DataModle != null && DataModle.getData().getTheatreEsPublish().size() > 0) {
                mAdapter_ip_Theatre3040.setData(DataModle.getData().getTheatreEsPublish());
            }

            //房间
            if (DataModle != null && DataModle.getData().getTheatreEs().size() > 0) {
                mAdapter_ip_Theatre.setData(DataModle.getData().getTheatreEs());
            }
            //创作
            if (DataModle != null && DataModle.getData().getPlayEs().size() > 0) {
                mAdapter_ip_Play.setData(DataModle.getData().getPlayEs());
            }

            //模型
            if (DataModle != null && DataModle.getData().getPersonModelEs().size() > 0) {
                mAdapter_ip_Model.setData(DataModle.getData().getPersonModelEs());
            }
            //ip
            if (DataModle != null && DataModle.getData().getIpEs().size() > 0) {
                mAdapter_ip_home.setData(DataModle.getData().getIpEs());
            }
        }
    }

    @Override
    public void viewDataFailure(String data) {

    }

}
