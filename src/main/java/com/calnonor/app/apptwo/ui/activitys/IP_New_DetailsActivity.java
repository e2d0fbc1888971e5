/*
 * Shows the detail screen for one IP entry passed in through the "DataBean" intent extra: its
 * name, background image, a description that folds to one line, and four lists of theatres, plays,
 * person models and related IP entries. onCreate calls initView, which reads the extra, binds
 * views, attaches an adapter to each list and sends one detail request through the presenter. The
 * presenter then calls viewDataSuccess, which hands each list to its adapter. Item taps and "more"
 * links open other screens; a theatre tap first makes a second request for that theatre's roles
 * and checks whether the user is logged in.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.scroll.MyScrollView;
import com.calnonor.app.apptwo.entitys.search.Entity_IP_Details;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_IPES;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Model;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Play;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Theatre;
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
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving results in viewDataSuccess and viewDataFailure, and as
 * the single click handler for the four "more" links and the description text.
 */
public class IP_New_DetailsActivity extends AppCompatActivity implements IView, View.OnClickListener {
    private IPresenterImpl iPresenter;
    private Adapter_IP_Model mAdapter_ip_Model;
    private Adapter_IP_Theatre mAdapter_ip_Theatre;
    private Adapter_IP_Play mAdapter_ip_Play;
    private Adapter_IP_IPES mAdapter_ip_home;
    private RecyclerView ip_details_PersonModelEs,ip_details_theatre,ip_details_play,ip_details_ip;
    private TextView tv_PersonModelEs_more,tv_theatre_more,tv_play_more,tv_ip_more;
    /**
     * Comes from the launching intent, and initView reads its name, content, image and id straight
     * away, so the screen expects the "DataBean" extra to be present.
     */
    private Entity_IP_Details.DataBean.IpEsBean IpDataBean;
    private TextView title_name,tv_ip_name,ip_content;
    private RelativeLayout goBacks;
    private MyScrollView myScrollView;
    private ImageView ip_image;

    /**
     * Sets the line count above which the description is shown folded; with 1, any text that wraps
     * to a second line gets the fold and unfold toggle.
     */
    private final int maxLine = 1;
    /**
     * Both strings are built only when the text is longer than maxLine lines, and only then is the
     * click listener attached, so the toggle in onClick never meets them unset.
     */
    private SpannableString elipseString,notElipseString;//精简文字，文字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_details);
        initView();

    }

    /**
     * The adapters are created before initdetails starts the request, so they exist by the time
     * viewDataSuccess hands them data.
     */
    private void initView() {
        iPresenter = new IPresenterImpl(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if(extras != null){
            // The extra is cast straight to IpEsBean; a different serializable under this key
            // would throw a ClassCastException here.
            IpDataBean = (Entity_IP_Details.DataBean.IpEsBean) extras.getSerializable("DataBean");
        }
        ip_content = findViewById(R.id.tv_ip_content);
        ip_image = findViewById(R.id.find_ip_img);

        ip_details_theatre = findViewById(R.id.home_ip_details_theatre);
        ip_details_play = findViewById(R.id.home_ip_details_play);
        ip_details_PersonModelEs = findViewById(R.id.home_ip_details_PersonModelEs);
        ip_details_ip = findViewById(R.id.home_ip_details_ip);

        tv_theatre_more = findViewById(R.id.tv_theatre_more);
        tv_theatre_more.setOnClickListener(this);
        tv_play_more = findViewById(R.id.tv_play_more);
        tv_play_more.setOnClickListener(this);
        tv_PersonModelEs_more = findViewById(R.id.tv_PersonModelEs_more);
        tv_PersonModelEs_more.setOnClickListener(this);
        tv_ip_more = findViewById(R.id.tv_ip_more);
        tv_ip_more.setOnClickListener(this);
        myScrollView = findViewById(R.id.scrollView);
        goBacks = findViewById(R.id.goBacks);
        title_name = findViewById(R.id.title_name);
        tv_ip_name = findViewById(R.id.tv_ip_name);
        // The same name goes to the collapsing toolbar title and to the in-page heading; the
        // scroll listener below decides which of them the user sees.
        title_name.setText(IpDataBean.getIpName());
        tv_ip_name.setText(IpDataBean.getIpName());

        goBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldX, int oldY) {
                // 滚动距离
                int scrollY =  myScrollView.getScrollY();
                // 可视区域高度
                int visibleHeight =  myScrollView.getHeight();
                // 整个滚动区域高度
                int scrollViewMeasuredHeight =  myScrollView.getChildAt(0).getMeasuredHeight();
                // A downward move of more than 1 px, or reaching the exact bottom (visible height
                // plus scroll offset equals the content height), hides the back button and shows
                // the title. Scrolling up part way changes nothing, and the back button only
                // returns at offset 0.
                if (y - oldY > 1 || visibleHeight + scrollY ==scrollViewMeasuredHeight) {
                    // dy>0 表示 向下
                    goBacks.setAlpha(0);
                    title_name.setVisibility(View.VISIBLE);
                }else {
                    if(scrollY == 0){
                        goBacks.setAlpha(1);
                        title_name.setVisibility(View.GONE);
                    }

                }

            }

        });



        // Theatres and plays are laid out two per row, person models three per row, and related IP
        // entries as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        ip_details_theatre.setLayoutManager(gridLayoutManager);
        mAdapter_ip_Theatre=new Adapter_IP_Theatre(this);
        ip_details_theatre.setAdapter(mAdapter_ip_Theatre);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this,2);
        ip_details_play.setLayoutManager(gridLayoutManager1);
        mAdapter_ip_Play=new Adapter_IP_Play(this);
        ip_details_play.setAdapter(mAdapter_ip_Play);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this,3);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        ip_details_PersonModelEs.setLayoutManager(gridLayoutManager2);
        mAdapter_ip_Model=new Adapter_IP_Model(this);
        ip_details_PersonModelEs.setAdapter(mAdapter_ip_Model);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ip_details_ip.setLayoutManager(linearLayoutManager);
        mAdapter_ip_home = new Adapter_IP_IPES(this);
        ip_details_ip.setAdapter(mAdapter_ip_home);
        // Runs after setContentView and findViewById, because initTextView measures with the
        // TextView's own paint.
        initTextView(IpDataBean.getIpContent());
        Glide.with(this)
                .load( IpDataBean.getIpBackgroundImg())
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(ip_image);
        // Sends the detail request keyed by this entry's id; the lists stay empty until
        // viewDataSuccess delivers the result.
        initdetails(IpDataBean.getIpId());

        mAdapter_ip_Theatre.setFindHotWriteListener(new Adapter_IP_Theatre.FindHotWriteListener(){

            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.TheatreEsBean entity) {
                final Entity_Theatre tempTheatre = new Entity_Theatre();
                final Network_FindTheatreRoleListByTheatreId_Request roleListByTheatreId_request = new Network_FindTheatreRoleListByTheatreId_Request();
                roleListByTheatreId_request.setTheatreId(entity.getTheatreId());
                // Fetches the tapped theatre's role list by GET; the three trailing booleans are
                // passed to RequestManager unchanged.
                RequestManager.getInstance().requestListDataByGet(IP_New_DetailsActivity.this, roleListByTheatreId_request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object networktTag, String respond_json) {
                        // With no response or no data, the tap does nothing: no screen opens.
                        if(null == response || null == response.getData()) {
                            return;
                        }
                        // The data field arrives as a generic object, so it is serialized back to
                        // JSON text and parsed again into typed Entity_TheatreRole items.
                        List<Entity_TheatreRole> theatreRoles = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_TheatreRole.class);
                        tempTheatre.setTheatreId(entity.getTheatreId());
                        tempTheatre.setTheatreName(entity.getTheatreName());
                        tempTheatre.setUserId(entity.getTheatreUserId());
                        tempTheatre.setTheatreStatus(entity.getTheatreStatus());
                        tempTheatre.setRoles(theatreRoles);
                        tempTheatre.setIpName(entity.getTheatreIpName());
                        Entity_User mEntityUser = VCApplication.getInstance().getUserEntity();
                        // Only a user who has a non-blank authentication id is sent to the group
                        // detail page, carrying the user and the built theatre with request code
                        // 2001; anyone else goes to the login screen.
                        if(tempTheatre != null && mEntityUser != null && StringUtil.isNotBlank(mEntityUser.getAuthenticationId())){
                            BaseIntent_CarryData stringIntent_carryData = new  BaseIntent_CarryData();
                            stringIntent_carryData.setEntityUser(mEntityUser);
                            stringIntent_carryData.setTempEntityTheatre(tempTheatre);
                            IntentData.startNewActivityForResult(IP_New_DetailsActivity.this, Act_Group_DetailPage.class, stringIntent_carryData,2001);
                        }else{
                            BaseIntent_CarryData stringIntent_carryData = new  BaseIntent_CarryData();
                            IntentData.startNewActivity(IP_New_DetailsActivity.this, Act_Union_Login.class, stringIntent_carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object networktTag, String respond_json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },false,true,true);
            }
        });
        // Play and person-model taps open their detail screens with only the item id as an extra,
        // so those screens look up the rest themselves.
        mAdapter_ip_Play.setFindHotWriteListener(new Adapter_IP_Play.FindHotWriteListener(){

            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.PlayEsBean entity) {
                Intent intent = new Intent(IP_New_DetailsActivity.this,Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId",entity.getPlayId());
                startActivity(intent);
            }
        });
        mAdapter_ip_Model.setFindHotWriteListener(new Adapter_IP_Model.FindHotWriteListener(){

            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.PersonModelEsBean entity) {
                Intent intent = new Intent(IP_New_DetailsActivity.this,Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId",entity.getPersonModelId());
                startActivity(intent);

            }
        });
        mAdapter_ip_home.setFindHotWriteListener(new Adapter_IP_IPES.FindHotWriteListener(){

            @Override
            public void onHotWriteClick(Entity_IP_Details.DataBean.IpEsBean entity) {
                // A related IP opens a new instance of this same screen and the current one
                // finishes, so following a chain of related entries keeps one copy on the back
                // stack.
                Intent intent = new Intent(IP_New_DetailsActivity.this, IP_New_DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DataBean",entity);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Wraps the id as {"ipId": id} and passes it with the endpoint path and result class to the
     * presenter, which reports back through viewDataSuccess or viewDataFailure.
     */
    private void initdetails(long IpId) {
        Map<String,Object> map = new HashMap<>();
        map.put("ipId",IpId);
        JSONObject mJSONObject= new JSONObject(map);
        iPresenter.getPresenterData(this, "/open/v1.1.3/ip/findIpDetail", mJSONObject, Entity_IP_Details.class);
    }
    private void initTextView(String ip_Content) {
        ip_content.setText(ip_Content);
        final TextPaint paint = ip_content.getPaint();
        // Subtracting dip2px of 0 removes nothing, so the text is measured against the full screen
        // width, not the TextView's actual width.
        int lineWidth = (getResources().getDisplayMetrics().widthPixels -dip2px(this,0));
        // An off-screen StaticLayout with line spacing 1 and no extra spacing predicts how many
        // lines the text will wrap to before it is shown.
        StaticLayout layout = new StaticLayout(ip_Content,paint,lineWidth, Layout.Alignment.ALIGN_NORMAL,1F,0F,false);

        if(layout.getLineCount() > maxLine){
            String str = ip_Content +"    收起";
            notElipseString = new SpannableString(str);

            //设置“收起”字体颜色
            notElipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")),str.length()-2,str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //截取第一行的字符串
            int start = layout.getLineStart(1);
            // getLineStart(1) is the index of the first character on the second line. Cutting
            // three characters earlier leaves room for the suffix: if line one holds 20
            // characters, start is 20, startline is 17, and 17 characters plus "...展开" are shown.
            // Math.max keeps the index from going negative when the first line is very short.
            int startline = Math.max(0, start -1 - 2);
            String endString = ip_Content.substring(0,startline)+"...展开";
            elipseString = new SpannableString(endString);
            //设置“展开”字体颜色
            elipseString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")),endString.length()-5,endString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ip_content.setText(elipseString);
            ip_content.setOnClickListener(this);
            // The selected flag records the folded state: true means the short text is showing.
            // onClick reads it to decide which string to show next.
            ip_content.setSelected(true);

        }
        else{
            ip_content.setText(ip_Content);
            // Clearing the listener means short descriptions do not react to taps at all.
            ip_content.setOnClickListener(null);
        }
    }
    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating,
     * so the result rounds to the nearest pixel: 10 dp at density 3 gives 30.5, which becomes 30.
     */
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_theatre_more:
                Intent intent = new Intent(this,Main_Home_Activity.class);
                // Opens the home screen with status 101 and the IP name, which that screen reads
                // to start a theatre search for this IP.
                intent.putExtra("Search_Theatre_Status", 101);
                intent.putExtra("Search_Theatre_Value", IpDataBean.getIpName());
                startActivity(intent);
                break;
            case R.id.tv_play_more:
                Intent intent_play = new Intent(this, Act_Home_PlayShow.class);
                intent_play.putExtra("Search_Play_Value", IpDataBean.getIpName());
                startActivity(intent_play);
                break;
            case R.id.tv_PersonModelEs_more:
                Intent intent_Search_Model = new Intent(this, Act_Find_Hot_Search_IModel.class);
                intent_Search_Model.putExtra("Search_Model_Value", IpDataBean.getIpName());
                startActivity(intent_Search_Model);
                break;
            case R.id.tv_ip_more:
                // Returns to the home screen with no extras and closes this one.
                startActivity(new Intent(this,Main_Home_Activity.class));
                finish();
                break;
            case R.id.tv_ip_content:
                // Flips between the full text and the folded text and inverts the selected flag to
                // match.
                if(v.isSelected()){
                    ip_content.setText(notElipseString);
                    ip_content.setSelected(false);
                }
                else{
                    ip_content.setText(elipseString);
                    ip_content.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void viewDataSuccess(Object resultsdata) {
        // Only an Entity_IP_Details result is handled; any other result type is ignored.
        if(resultsdata instanceof Entity_IP_Details){
            Entity_IP_Details data = (Entity_IP_Details)resultsdata;
            // Each list is handed to its adapter only when it has at least one item, so an empty
            // list from the server leaves that adapter as it was.
            if(data != null && data.getData().getTheatreEs().size() > 0){
                mAdapter_ip_Theatre.setData(data.getData().getTheatreEs());
            }
            if(data != null && data.getData().getPlayEs().size() > 0){
                mAdapter_ip_Play.setData(data.getData().getPlayEs());
            }
            if(data != null && data.getData().getPersonModelEs().size() > 0){
                mAdapter_ip_Model.setData(data.getData().getPersonModelEs());
            }
            if(data != null && data.getData().getIpEs().size() > 0){
                mAdapter_ip_home.setData(data.getData().getIpEs());
            }

        }
    }

    @Override
    public void viewDataFailure(String error) {

    }
}
