/*
 * Shows a screen of 21 guard slots for one game id taken from the launching intent, fills each
 * slot from a server list, and lets the user add guards or change the background image.
 * getCurrentIntent stores the game id and the role that the add flow works from. initData then
 * fetches the guard list with network_findProtector, whose success callback refills
 * protectorArrayList and calls showCover to redraw every slot. protectorArrayList is positional:
 * each index belongs to one fixed slot, and showCover, onClick and showDialog all read it by those
 * indices. Adding guards goes through showDialog, two chained dialogs and network_addProtector,
 * and picking a background goes through network_modifyProtector; each refetches on a positive
 * result.
 */
package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldProtectorResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.Protector;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddProtector;
import com.calnonor.app.networkutils.networkmodel.Network_FindProtector;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyProtector;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_MapGuard_Background;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Map_Guard_Select_Vc;
import com.calnonor.app.ui.gameplay.dialog.Dialog_SelectGuard_Vc;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every registered click goes to the single onClick below, which dispatches on view id. A new
 * clickable view therefore needs both a setOnClickListener call in initListener and a matching
 * case in onClick.
 */
public class Act_MyGuard extends Base_Activity implements View.OnClickListener{

    private AppCompatTextView tv_guard_back;
    private AppCompatImageView img_guard_illustrate;
    private AppCompatImageView img_guardCover;
    private ScrollView scrollView;
    /**
     * Clickable container for each of the 21 slots. initListener registers all of them, and
     * onClick maps each one to one fixed index in protectorArrayList.
     */
    private RelativeLayout img_coverBg1, img_coverBg2, img_coverBg3, img_coverBg4, img_coverBg5, img_coverBg6,
            img_coverBg7, img_coverBg8, img_coverBg9, img_coverBg10, img_coverBg11, img_coverBg12, img_coverBg13,
            img_coverBg14, img_coverBg15, img_coverBg16, img_coverBg17, img_coverBg18, img_coverBg19, img_coverBg20,
            img_coverBg21;
    /**
     * Picture inside each slot. showCover loads the guard's stand picture into it, or puts back a
     * default drawable when the slot is empty, and changes its top margin and scale type to match.
     */
    private AppCompatImageView img_cover1, img_cover2, img_cover3, img_cover4, img_cover5, img_cover6, img_cover7,
            img_cover8, img_cover9, img_cover10, img_cover11, img_cover12, img_cover13,
            img_cover14, img_cover15, img_cover16, img_cover17, img_cover18, img_cover19,
            img_cover20, img_cover21;
    /**
     * Title bar shown above a filled slot. The numbering skips 20, as do the relation, name and
     * title image fields below, so slot 20 has no title bar and showCover only swaps its picture.
     */
    private ConstraintLayout cl_coverTopBg1, cl_coverTopBg2, cl_coverTopBg3, cl_coverTopBg4, cl_coverTopBg5, cl_coverTopBg6, cl_coverTopBg7,
            cl_coverTopBg8, cl_coverTopBg9, cl_coverTopBg10, cl_coverTopBg11, cl_coverTopBg12, cl_coverTopBg13,
            cl_coverTopBg14, cl_coverTopBg15, cl_coverTopBg16, cl_coverTopBg17, cl_coverTopBg18, cl_coverTopBg19,
            cl_coverTopBg21;
    /**
     * Relation label for each slot. showCover fills it from Protector.getRelation, and setRelation
     * moves it according to the feel value tier.
     */
    private AppCompatTextView tv_relation1, tv_relation2, tv_relation3, tv_relation4, tv_relation5, tv_relation6, tv_relation7,
            tv_relation8, tv_relation9, tv_relation10, tv_relation11, tv_relation12, tv_relation13,
            tv_relation14, tv_relation15, tv_relation16, tv_relation17, tv_relation18,
            tv_relation19, tv_relation21;
    /**
     * Name label for each slot. showCover writes the guard's name only for slots 8 to 21 (there is
     * no 20), while setRelation sets margins on every one it is given.
     */
    private AppCompatTextView tv_name1, tv_name2, tv_name3, tv_name4, tv_name5, tv_name6, tv_name7,
            tv_name8, tv_name9, tv_name10, tv_name11, tv_name12, tv_name13,
            tv_name14, tv_name15, tv_name16, tv_name17, tv_name18, tv_name19,
            tv_name21;
    /**
     * Title image for each slot. setRelation chooses its height from the feel value and its
     * drawable from the relation text.
     */
    private AppCompatImageView img_coverTopBg1, img_coverTopBg2, img_coverTopBg3, img_coverTopBg4, img_coverTopBg5, img_coverTopBg6, img_coverTopBg7,
            img_coverTopBg8, img_coverTopBg9, img_coverTopBg10, img_coverTopBg11, img_coverTopBg12, img_coverTopBg13,
            img_coverTopBg14, img_coverTopBg15, img_coverTopBg16, img_coverTopBg17, img_coverTopBg18, img_coverTopBg19,
            img_coverTopBg21;
    /**
     * Entry points for adding guards and for picking a background. onClick handles them even while
     * the guard list is still empty.
     */
    private LinearLayout ll_guard_settings, ll_bg_settings;
    /**
     * Selection dialog most recently opened by showDialog. It is kept as a field so that a
     * successful network_addProtector can dismiss it once the dialog's own callbacks have started
     * the request.
     */
    private Dialog_Map_Guard_Select_Vc dialogMapGuardSelectVc = null;
    /**
     * Role carried in by the intent. showDialog removes the guard with the same avatar role id
     * from the candidates and hands this role to the selection dialog, so it must be set before
     * the add flow starts.
     */
    private Entity_AddRole addRole;
    private long avatarAiWorldGameId;;//剧本 id
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**
     * Guard list in server order with one entry per slot; a null entry marks an empty slot. Each
     * successful fetch clears it and refills it in place, so the same instance is read by
     * showCover, onClick and showDialog.
     */
    private List<Protector> protectorArrayList = new ArrayList<>();
    /**
     * Working list rebuilt by every showDialog call: the non-null entries of protectorArrayList,
     * minus the entry for addRole.
     */
    private List<Protector> protectorArrayListSelect = new ArrayList<>();
    /**
     * Reads the BaseIntent_CarryData parcel stored under "INTENT_MODEL". When that extra is
     * absent, the fields keep their defaults: the game id stays 0, so initData makes no request,
     * and addRole stays null.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData data = getIntent().getParcelableExtra("INTENT_MODEL");
        if (data != null) {
            // getPiaDramaId supplies the game id that every request in this activity sends.
            avatarAiWorldGameId = data.getPiaDramaId();
            avatarAiWorldGResponse = data.getAvatarAiWorldGResponse();
            addRole = data.getAddRole();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_guard;
    }

    /**
     * Binds every slot view by id. The layout must define all of them, because initListener and
     * showCover use each one without a null check.
     */
    @Override
    protected void initView() {
        scrollView = findViewById(R.id.scrollView);
        img_guardCover = findViewById(R.id.img_guardCover);
        img_coverBg1 = findViewById(R.id.img_coverBg1);
        img_coverBg2 = findViewById(R.id.img_coverBg2);
        img_coverBg3 = findViewById(R.id.img_coverBg3);
        img_coverBg4 = findViewById(R.id.img_coverBg4);
        img_coverBg5 = findViewById(R.id.img_coverBg5);
        img_coverBg6 = findViewById(R.id.img_coverBg6);
        img_coverBg7 = findViewById(R.id.img_coverBg7);
        img_coverBg8 = findViewById(R.id.img_coverBg8);
        img_coverBg9 = findViewById(R.id.img_coverBg9);
        img_coverBg10 = findViewById(R.id.img_coverBg10);
        img_coverBg11 = findViewById(R.id.img_coverBg11);
        img_coverBg12 = findViewById(R.id.img_coverBg12);
        img_coverBg13 = findViewById(R.id.img_coverBg13);
        img_coverBg14 = findViewById(R.id.img_coverBg14);
        img_coverBg15 = findViewById(R.id.img_coverBg15);
        img_coverBg16 = findViewById(R.id.img_coverBg16);
        img_coverBg17 = findViewById(R.id.img_coverBg17);
        img_coverBg18 = findViewById(R.id.img_coverBg18);
        img_coverBg19 = findViewById(R.id.img_coverBg19);
        img_coverBg20 = findViewById(R.id.img_coverBg20);
        img_coverBg21 = findViewById(R.id.img_coverBg21);
        cl_coverTopBg1 = findViewById(R.id.cl_coverTopBg1);
        cl_coverTopBg2 = findViewById(R.id.cl_coverTopBg2);
        cl_coverTopBg3 = findViewById(R.id.cl_coverTopBg3);
        cl_coverTopBg4 = findViewById(R.id.cl_coverTopBg4);
        cl_coverTopBg5 = findViewById(R.id.cl_coverTopBg5);
        cl_coverTopBg6 = findViewById(R.id.cl_coverTopBg6);
        cl_coverTopBg7 = findViewById(R.id.cl_coverTopBg7);
        cl_coverTopBg8 = findViewById(R.id.cl_coverTopBg8);
        cl_coverTopBg9 = findViewById(R.id.cl_coverTopBg9);
        cl_coverTopBg10 = findViewById(R.id.cl_coverTopBg10);
        cl_coverTopBg11 = findViewById(R.id.cl_coverTopBg11);
        cl_coverTopBg12 = findViewById(R.id.cl_coverTopBg12);
        cl_coverTopBg13 = findViewById(R.id.cl_coverTopBg13);
        cl_coverTopBg14 = findViewById(R.id.cl_coverTopBg14);
        cl_coverTopBg15 = findViewById(R.id.cl_coverTopBg15);
        cl_coverTopBg16 = findViewById(R.id.cl_coverTopBg16);
        cl_coverTopBg17 = findViewById(R.id.cl_coverTopBg17);
        cl_coverTopBg18 = findViewById(R.id.cl_coverTopBg18);
        cl_coverTopBg19 = findViewById(R.id.cl_coverTopBg19);
        cl_coverTopBg21 = findViewById(R.id.cl_coverTopBg21);
        img_cover1 = findViewById(R.id.img_cover1);
        img_cover2 = findViewById(R.id.img_cover2);
        img_cover3 = findViewById(R.id.img_cover3);
        img_cover4 = findViewById(R.id.img_cover4);
        img_cover5 = findViewById(R.id.img_cover5);
        img_cover6 = findViewById(R.id.img_cover6);
        img_cover7 = findViewById(R.id.img_cover7);
        img_cover8 = findViewById(R.id.img_cover8);
        img_cover9 = findViewById(R.id.img_cover9);
        img_cover10 = findViewById(R.id.img_cover10);
        img_cover11 = findViewById(R.id.img_cover11);
        img_cover12 = findViewById(R.id.img_cover12);
        img_cover13 = findViewById(R.id.img_cover13);
        img_cover14 = findViewById(R.id.img_cover14);
        img_cover15 = findViewById(R.id.img_cover15);
        img_cover16 = findViewById(R.id.img_cover16);
        img_cover17 = findViewById(R.id.img_cover17);
        img_cover18 = findViewById(R.id.img_cover18);
        img_cover19 = findViewById(R.id.img_cover19);
        img_cover20 = findViewById(R.id.img_cover20);
        img_cover21 = findViewById(R.id.img_cover21);

        tv_relation1 = findViewById(R.id.tv_relation1);
        tv_relation2 = findViewById(R.id.tv_relation2);
        tv_relation3 = findViewById(R.id.tv_relation3);
        tv_relation4 = findViewById(R.id.tv_relation4);
        tv_relation5 = findViewById(R.id.tv_relation5);
        tv_relation6 = findViewById(R.id.tv_relation6);
        tv_relation7 = findViewById(R.id.tv_relation7);
        tv_relation8 = findViewById(R.id.tv_relation8);
        tv_relation9 = findViewById(R.id.tv_relation9);
        tv_relation10 = findViewById(R.id.tv_relation10);
        tv_relation11 = findViewById(R.id.tv_relation11);
        tv_relation12 = findViewById(R.id.tv_relation12);
        tv_relation13 = findViewById(R.id.tv_relation13);
        tv_relation14 = findViewById(R.id.tv_relation14);
        tv_relation15 = findViewById(R.id.tv_relation15);
        tv_relation16 = findViewById(R.id.tv_relation16);
        tv_relation17 = findViewById(R.id.tv_relation17);
        tv_relation18 = findViewById(R.id.tv_relation18);
        tv_relation19 = findViewById(R.id.tv_relation19);
        tv_relation21 = findViewById(R.id.tv_relation21);

        tv_name1 = findViewById(R.id.tv_name1);
        tv_name2 = findViewById(R.id.tv_name2);
        tv_name3 = findViewById(R.id.tv_name3);
        tv_name4 = findViewById(R.id.tv_name4);
        tv_name5 = findViewById(R.id.tv_name5);
        tv_name6 = findViewById(R.id.tv_name6);
        tv_name7 = findViewById(R.id.tv_name7);
        tv_name8 = findViewById(R.id.tv_name8);
        tv_name9 = findViewById(R.id.tv_name9);
        tv_name10 = findViewById(R.id.tv_name10);
        tv_name11 = findViewById(R.id.tv_name11);
        tv_name12 = findViewById(R.id.tv_name12);
        tv_name13 = findViewById(R.id.tv_name13);
        tv_name14 = findViewById(R.id.tv_name14);
        tv_name15 = findViewById(R.id.tv_name15);
        tv_name16 = findViewById(R.id.tv_name16);
        tv_name17 = findViewById(R.id.tv_name17);
        tv_name18 = findViewById(R.id.tv_name18);
        tv_name19 = findViewById(R.id.tv_name19);
        tv_name21 = findViewById(R.id.tv_name21);

        img_coverTopBg1 = findViewById(R.id.img_coverTopBg1);
        img_coverTopBg2 = findViewById(R.id.img_coverTopBg2);
        img_coverTopBg3 = findViewById(R.id.img_coverTopBg3);
        img_coverTopBg4 = findViewById(R.id.img_coverTopBg4);
        img_coverTopBg5 = findViewById(R.id.img_coverTopBg5);
        img_coverTopBg6 = findViewById(R.id.img_coverTopBg6);
        img_coverTopBg7 = findViewById(R.id.img_coverTopBg7);
        img_coverTopBg8 = findViewById(R.id.img_coverTopBg8);
        img_coverTopBg9 = findViewById(R.id.img_coverTopBg9);
        img_coverTopBg10 = findViewById(R.id.img_coverTopBg10);
        img_coverTopBg11 = findViewById(R.id.img_coverTopBg11);
        img_coverTopBg12 = findViewById(R.id.img_coverTopBg12);
        img_coverTopBg13 = findViewById(R.id.img_coverTopBg13);
        img_coverTopBg14 = findViewById(R.id.img_coverTopBg14);
        img_coverTopBg15 = findViewById(R.id.img_coverTopBg15);
        img_coverTopBg16 = findViewById(R.id.img_coverTopBg16);
        img_coverTopBg17 = findViewById(R.id.img_coverTopBg17);
        img_coverTopBg18 = findViewById(R.id.img_coverTopBg18);
        img_coverTopBg19 = findViewById(R.id.img_coverTopBg19);
        img_coverTopBg21 = findViewById(R.id.img_coverTopBg21);

        tv_guard_back = findViewById(R.id.tv_guard_back);
        img_guard_illustrate = findViewById(R.id.img_guard_illustrate);

        ll_guard_settings = findViewById(R.id.ll_guard_settings);
        ll_bg_settings = findViewById(R.id.ll_bg_settings);

        // Posting defers the scroll until the view hierarchy has been laid out, so fullScroll can
        // see the content height. Called directly here, the scroll view would not yet be measured.
        // FOCUS_DOWN opens the screen scrolled to the bottom of its content.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void initData() {
        // The fetch is skipped for a zero or negative id, which is what a missing intent extra
        // leaves. The slots then keep their layout defaults, and cover taps do nothing because the
        // list stays empty.
        if(avatarAiWorldGameId > 0){
            network_findProtector(avatarAiWorldGameId);
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        // Registers the four controls and all 21 slot containers. The pictures and title bars
        // inside the slots get no listener of their own.
        tv_guard_back.setOnClickListener(this);
        img_guard_illustrate.setOnClickListener(this);

        ll_guard_settings.setOnClickListener(this);
        ll_bg_settings.setOnClickListener(this);
        img_coverBg1.setOnClickListener(this);
        img_coverBg2.setOnClickListener(this);
        img_coverBg3.setOnClickListener(this);
        img_coverBg4.setOnClickListener(this);
        img_coverBg5.setOnClickListener(this);
        img_coverBg6.setOnClickListener(this);
        img_coverBg7.setOnClickListener(this);
        img_coverBg8.setOnClickListener(this);
        img_coverBg9.setOnClickListener(this);
        img_coverBg10.setOnClickListener(this);
        img_coverBg11.setOnClickListener(this);
        img_coverBg12.setOnClickListener(this);
        img_coverBg13.setOnClickListener(this);
        img_coverBg14.setOnClickListener(this);
        img_coverBg15.setOnClickListener(this);
        img_coverBg16.setOnClickListener(this);
        img_coverBg17.setOnClickListener(this);
        img_coverBg18.setOnClickListener(this);
        img_coverBg19.setOnClickListener(this);
        img_coverBg20.setOnClickListener(this);
        img_coverBg21.setOnClickListener(this);
    }
    /**
     * 查询所有守护
     * */
    private void network_findProtector(long avatarAiWorldGameId){
        // Builds a GET request for the guards of one game. The parameter shadows the field of the
        // same name, and both callers in this class pass that field.
        Network_FindProtector network = new Network_FindProtector();
        // The setter is skipped for a zero or negative id, so such a request would go out with no
        // game id set.
        if(avatarAiWorldGameId > 0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        // The parsed body arrives as the data argument of onSuccess and is cast to
        // AvatarAiWorldProtectorResponse. The same three trailing flags are passed to
        // RequestManager by all three requests in this activity.
        RequestManager.getInstance().requestComDataByGet(this, network, AvatarAiWorldProtectorResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String jsonData) {
                AvatarAiWorldProtectorResponse response = (AvatarAiWorldProtectorResponse) data;
                // A null parsed response leaves the list, the background and all slots exactly as
                // they were.
                if(response != null){
                    // Loads the screen background into img_guardCover. The default scene drawable
                    // covers both the wait and any failure, including a missing background URL.
                    Glide.with(Act_MyGuard.this).load(response.getBackground())
                            .placeholder(R.drawable.modelling_default_scene_bg)
                            .error(R.drawable.modelling_default_scene_bg)
                            .into(img_guardCover);
                    if(protectorArrayList == null){
                        protectorArrayList = new ArrayList<>();
                    }else{
                        // Clearing before addAll makes a refetch replace the old entries instead
                        // of appending to them. Appended entries would land past index 20, and
                        // showCover would keep drawing the old ones.
                        protectorArrayList.clear();
                    }
                    if(response.getProtectorList() != null){
                        protectorArrayList.addAll(response.getProtectorList());
                    }
                    // Redraws all 21 slots from the refilled list, reading each slot's fixed
                    // index.
                    showCover();
                }
            }
            // Failure and timeout are both ignored. The screen keeps its previous content, and no
            // retry is made.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String jsonData) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Routes every registered view: back, help, background settings, add guard, and the 21 slot
     * containers. A slot container opens the add flow only for an empty slot.
     */
    @Override
    public void onClick(View view) {
        // The four controls work at any time. Each cover case calls protectorArrayList.get with an
        // index from 0 to 20, which would throw IndexOutOfBoundsException on an empty list, so
        // cover taps are dropped before the switch. Once filled, the list is expected to hold at
        // least 21 entries, the same count showCover reads.
        if(protectorArrayList.isEmpty() && view != tv_guard_back && view != img_guard_illustrate
                && view != ll_guard_settings && view != ll_bg_settings){
            return;
        }
        switch (view.getId()){
            case R.id.tv_guard_back://返回
                // Closes the screen without passing any result back to the caller.
                finish();
                break;
            case R.id.img_guard_illustrate://说明
                // Shows an explanatory tip with two buttons. Both callbacks are empty, so neither
                // button starts any action in this activity.
                ConfirmDialog cd = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                        "提示", "你的守护不仅可以和你一起探索，还可以在你离线挂机时保护你哦~", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {

                    }
                });
                cd.show();
                break;
            case R.id.ll_bg_settings://背景设定

                // Opens the background picker. Only a non-null selection leads to a request; an
                // empty result changes nothing.
                Dialog_MapGuard_Background dialogMapGuardBackground = new Dialog_MapGuard_Background(this,
                        new Dialog_MapGuard_Background.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Entity_HouseBackgroundList entityHouseBackgroundList) {
                        if(entityHouseBackgroundList != null){
                            // Sends the chosen entry's avatar poster id as the protector
                            // background id. On a positive result, network_modifyProtector
                            // refetches, which also reloads img_guardCover.
                            network_modifyProtector(entityHouseBackgroundList.getAvatarPosterId());
                        }
                    }
                });
                dialogMapGuardBackground.show();
                break;
            case R.id.ll_guard_settings://添加守护
                // This entry opens the add flow without checking any slot, unlike the cover cases.
                showDialog();
                break;
            case R.id.img_coverBg1://封面
                // View numbers and list indices run in different orders. cover1 reads index 20,
                // cover2 reads 17, cover3 reads 18, cover4 reads 19, and so on down to cover20 at
                // 0 and cover21 at 1. A tap opens the add dialog only when that entry is null;
                // tapping a filled slot does nothing. The test looks only at null, not at the
                // blank stand URL that showCover also treats as empty. While the list is still
                // empty, as it is until network_findProtector succeeds, these taps do nothing.
                if(protectorArrayList.get(20) == null){
                    showDialog();
                }

                break;
            case R.id.img_coverBg2:
                if(protectorArrayList.get(17) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg3:
                if(protectorArrayList.get(18) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg4:
                if(protectorArrayList.get(19) == null){
                    showDialog();
                }
                break;
            // The rest of the pairing: cover5 reads 16, cover6 14, cover7 15, cover8 13, cover9
            // 10, cover10 11, cover11 12, cover12 9, cover13 7, cover14 8, cover15 6, cover16 3,
            // cover17 4, cover18 5 and cover19 2. Each index from 0 to 20 belongs to exactly one
            // cover, and showCover uses the same pairing, so both places must change together if
            // the server order or the layout changes.
            case R.id.img_coverBg5:
                if(protectorArrayList.get(16) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg6:
                if(protectorArrayList.get(14) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg7:
                if(protectorArrayList.get(15) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg8:
                if(protectorArrayList.get(13) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg9:
                if(protectorArrayList.get(10) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg10:
                if(protectorArrayList.get(11) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg11:
                if(protectorArrayList.get(12) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg12:
                if(protectorArrayList.get(9) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg13:
                if(protectorArrayList.get(7) == null){
                    showDialog();
                }
                break;

            case R.id.img_coverBg14:
                if(protectorArrayList.get(8) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg15:
                if(protectorArrayList.get(6) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg16:
                if(protectorArrayList.get(3) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg17:
                if(protectorArrayList.get(4) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg18:
                if(protectorArrayList.get(5) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg19:
                if(protectorArrayList.get(2) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg20:
                if(protectorArrayList.get(0) == null){
                    showDialog();
                }
                break;
            case R.id.img_coverBg21:
                if(protectorArrayList.get(1) == null){
                    showDialog();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Posts the chosen role ids for the current game. A null list sends the request without role
     * ids, and a non-positive game id sends it without the game id; the request is made in both
     * cases.
     */
    private void network_addProtector(List<Long> avatarRoleIdList){
        Network_AddProtector network = new Network_AddProtector();
        if(avatarAiWorldGameId > 0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        if(avatarRoleIdList != null){
            network.setAvatarRoleIdList(avatarRoleIdList);
        }
        RequestManager.getInstance().requestComDataByPost(this, network, AvatarAiWorldProtectorResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String jsonData) {
                // Reads the result from the response envelope, not from the parsed data argument.
                // A positive value triggers a refetch that redraws every slot; zero or a negative
                // value leaves the screen unchanged.
                int data1 = (int) response_jsonModel.getData();
                LogManager.i("data== " + data1);
                if(data1 > 0){
                    network_findProtector(avatarAiWorldGameId);
                }
                // The selection dialog is dismissed on every successful response, whatever the
                // value. On failure or timeout it stays open, and no message is shown.
                if(dialogMapGuardSelectVc != null){
                    if(dialogMapGuardSelectVc.isShowing()){
                        dialogMapGuardSelectVc.dismiss();
                    }
                }

            }
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String jsonData) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }




    /**
     * Posts the chosen background id for the current game. A null id sends the request without it,
     * and a non-positive game id omits the game id.
     */
    private void network_modifyProtector(Long protectorBackgroundId){
        Network_ModifyProtector network = new Network_ModifyProtector();
        if(avatarAiWorldGameId > 0){
            network.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }

        if(protectorBackgroundId != null){
            network.setProtectorBackgroundId(protectorBackgroundId);
        }
        RequestManager.getInstance().requestComDataByPost(this, network, AvatarAiWorldProtectorResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String jsonData) {
                // As in network_addProtector, a positive envelope value triggers
                // network_findProtector, which reloads both the background and the slots. Zero, a
                // negative value, a failure or a timeout leaves the screen as it was.
                int data1 = (int) response_jsonModel.getData();
                LogManager.i("data== " + data1);
                if(data1 > 0){
                    network_findProtector(avatarAiWorldGameId);
                }
            }
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String jsonData) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Draws each of the 21 slots from its fixed index in protectorArrayList. A slot counts as
     * filled only when its entry is non-null and its stand URL is not blank. A filled slot gets
     * the loaded picture, crop scaling, a negative top margin and, where it has one, a visible
     * title bar styled by setRelation. Otherwise the bar is hidden and the default drawable, fit
     * scaling and zero margins are put back. Both branches set everything they change, so a slot
     * redraws correctly whichever way it switched.
     */
    private void showCover(){
        // Indices up to 20 are read with no size check, so at least 21 entries are needed whenever
        // this runs.
        if(protectorArrayList != null){
            // Slot 1 reads index 20. The layout params object is taken from the view, changed in
            // one branch, and handed back by setLayoutParams below, which makes the view lay out
            // again with the new margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_cover1.getLayoutParams();
            if(protectorArrayList.get(20) != null && StringUtil.isNotBlank(protectorArrayList.get(20).getStandUrl())){
                img_cover1.setScaleType(ImageView.ScaleType.CENTER_CROP);

                cl_coverTopBg1.setVisibility(View.VISIBLE);
                // The 80 dp negative top margin raises the picture above its normal position, so
                // the stand picture extends past its container's top edge. Slots 19 to 21 use 100
                // dp instead.
                layoutParams.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                // While the stand picture loads, the placeholder is shown, and it stays if the
                // load fails. Every filled slot shares this placeholder, while the empty-slot
                // drawables differ from slot to slot.
                Glide.with(this).load(protectorArrayList.get(20).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover1);
                // Slots 1 to 7 write only the relation text here. Their name labels are never
                // written by showCover and only get margins from setRelation.
                tv_relation1.setText(protectorArrayList.get(20).getRelation());
                // Passes this entry's feel value and relation, so setRelation can size this slot's
                // title image and pick its drawable.
                setRelation(protectorArrayList.get(20).getFeelValue(), protectorArrayList.get(20).getRelation(), img_coverTopBg1, tv_relation1, tv_name1);
            }else{
                cl_coverTopBg1.setVisibility(View.GONE);
                // Slot 1 shows kbwz_d when empty. Across the slots, the empty drawable is one of
                // kbwz, kbwzb, kbwz_c or kbwz_d, fixed for each slot, so copying a block to
                // another slot also copies its drawable.
                img_cover1.setImageResource(R.drawable.kbwz_d);
                img_cover1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams.setMargins(0, 0, 0, 0);
            }
            // Applying the params after either branch is what makes a margin change, or its reset
            // to zero, take effect.
            img_cover1.setLayoutParams(layoutParams);

            // Slot 2 reads index 17 and shows kbwz when empty. If entry 17 exists but its stand
            // URL is blank, the slot is drawn empty even though onClick treats it as filled.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) img_cover2.getLayoutParams();
            if(protectorArrayList.get(17) != null && StringUtil.isNotBlank(protectorArrayList.get(17).getStandUrl())){
                img_cover2.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams1.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(17).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover2);
                cl_coverTopBg2.setVisibility(View.VISIBLE);
                tv_relation2.setText(protectorArrayList.get(17).getRelation());
                setRelation(protectorArrayList.get(17).getFeelValue(), protectorArrayList.get(17).getRelation(), img_coverTopBg2, tv_relation2, tv_name2);
            }else{
                cl_coverTopBg2.setVisibility(View.GONE);
                img_cover2.setImageResource(R.drawable.kbwz);
                img_cover2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams1.setMargins(0, 0, 0, 0);
            }
            img_cover2.setLayoutParams(layoutParams1);

            // Slot 3 reads index 18 and shows kbwzb when empty, with the same 80 dp raise when
            // filled.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) img_cover3.getLayoutParams();
            if(protectorArrayList.get(18) != null && StringUtil.isNotBlank(protectorArrayList.get(18).getStandUrl())){
                img_cover3.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams2.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(18).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover3);
                cl_coverTopBg3.setVisibility(View.VISIBLE);
                tv_relation3.setText(protectorArrayList.get(18).getRelation());
                setRelation(protectorArrayList.get(18).getFeelValue(), protectorArrayList.get(18).getRelation(), img_coverTopBg3, tv_relation3, tv_name3);
            }else{
                cl_coverTopBg3.setVisibility(View.GONE);
                img_cover3.setImageResource(R.drawable.kbwzb);
                img_cover3.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams2.setMargins(0, 0, 0, 0);
            }
            img_cover3.setLayoutParams(layoutParams2);

            // Slot 4 reads index 19 and shows kbwz_c when empty. Its title bar is made visible
            // only after the load has been started.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) img_cover4.getLayoutParams();
            if(protectorArrayList.get(19) != null && StringUtil.isNotBlank(protectorArrayList.get(19).getStandUrl())){
                img_cover4.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams3.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(19).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover4);
                cl_coverTopBg4.setVisibility(View.VISIBLE);
                tv_relation4.setText(protectorArrayList.get(19).getRelation());
                setRelation(protectorArrayList.get(19).getFeelValue(), protectorArrayList.get(19).getRelation(), img_coverTopBg4, tv_relation4, tv_name4);
            }else{
                cl_coverTopBg4.setVisibility(View.GONE);
                img_cover4.setImageResource(R.drawable.kbwz_c);
                img_cover4.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams3.setMargins(0, 0, 0, 0);
            }
            img_cover4.setLayoutParams(layoutParams3);

            // Slot 5 reads index 16 and shows kbwz_d when empty. Like slots 1 to 7, it leaves its
            // name label unwritten.
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) img_cover5.getLayoutParams();
            if(protectorArrayList.get(16) != null && StringUtil.isNotBlank(protectorArrayList.get(16).getStandUrl())){
                img_cover5.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams4.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(16).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover5);
                cl_coverTopBg5.setVisibility(View.VISIBLE);
                tv_relation5.setText(protectorArrayList.get(16).getRelation());
                setRelation(protectorArrayList.get(16).getFeelValue(), protectorArrayList.get(16).getRelation(), img_coverTopBg5, tv_relation5, tv_name5);
            }else{
                cl_coverTopBg5.setVisibility(View.GONE);
                img_cover5.setImageResource(R.drawable.kbwz_d);
                img_cover5.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams4.setMargins(0, 0, 0, 0);
            }
            img_cover5.setLayoutParams(layoutParams4);

            // Slot 6 reads index 14 and shows kbwzb when empty.
            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) img_cover6.getLayoutParams();
            if(protectorArrayList.get(14) != null && StringUtil.isNotBlank(protectorArrayList.get(14).getStandUrl())){
                img_cover6.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams5.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(14).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover6);
                cl_coverTopBg6.setVisibility(View.VISIBLE);
                tv_relation6.setText(protectorArrayList.get(14).getRelation());
                setRelation(protectorArrayList.get(14).getFeelValue(), protectorArrayList.get(14).getRelation(), img_coverTopBg6, tv_relation6, tv_name6);
            }else{
                cl_coverTopBg6.setVisibility(View.GONE);
                img_cover6.setImageResource(R.drawable.kbwzb);
                img_cover6.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams5.setMargins(0, 0, 0, 0);
            }
            img_cover6.setLayoutParams(layoutParams5);

            // Slot 7 reads index 15 and shows kbwz_c when empty. It is the last slot that writes
            // only the relation text.
            RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) img_cover7.getLayoutParams();
            if(protectorArrayList.get(15) != null && StringUtil.isNotBlank(protectorArrayList.get(15).getStandUrl())){
                img_cover7.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams6.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(15).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover7);
                cl_coverTopBg7.setVisibility(View.VISIBLE);
                tv_relation7.setText(protectorArrayList.get(15).getRelation());
                setRelation(protectorArrayList.get(15).getFeelValue(), protectorArrayList.get(15).getRelation(), img_coverTopBg7, tv_relation7, tv_name7);
            }else{
                cl_coverTopBg7.setVisibility(View.GONE);
                img_cover7.setImageResource(R.drawable.kbwz_c);
                img_cover7.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams6.setMargins(0, 0, 0, 0);
            }
            img_cover7.setLayoutParams(layoutParams6);

            // Slot 8 reads index 13 and shows kbwz when empty. From here on, each slot with a
            // title bar also writes the guard's name before setRelation adjusts the label margins.
            RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) img_cover8.getLayoutParams();
            if(protectorArrayList.get(13) != null && StringUtil.isNotBlank(protectorArrayList.get(13).getStandUrl())){
                img_cover8.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams7.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(13).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover8);
                cl_coverTopBg8.setVisibility(View.VISIBLE);
                tv_relation8.setText(protectorArrayList.get(13).getRelation());
                tv_name8.setText(protectorArrayList.get(13).getName());
                setRelation(protectorArrayList.get(13).getFeelValue(), protectorArrayList.get(13).getRelation(), img_coverTopBg8, tv_relation8, tv_name8);
            }else{
                cl_coverTopBg8.setVisibility(View.GONE);
                img_cover8.setImageResource(R.drawable.kbwz);
                img_cover8.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams7.setMargins(0, 0, 0, 0);
            }
            img_cover8.setLayoutParams(layoutParams7);

            // Slot 9 reads index 10 and shows kbwzb when empty. An entry with a name but a blank
            // stand URL still draws as empty, and its name is not written.
            RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) img_cover9.getLayoutParams();
            if(protectorArrayList.get(10) != null && StringUtil.isNotBlank(protectorArrayList.get(10).getStandUrl())){
                img_cover9.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams8.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(10).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover9);
                cl_coverTopBg9.setVisibility(View.VISIBLE);
                tv_relation9.setText(protectorArrayList.get(10).getRelation());
                tv_name9.setText(protectorArrayList.get(10).getName());
                setRelation(protectorArrayList.get(10).getFeelValue(), protectorArrayList.get(10).getRelation(), img_coverTopBg9, tv_relation9, tv_name9);
            }else{
                cl_coverTopBg9.setVisibility(View.GONE);
                img_cover9.setImageResource(R.drawable.kbwzb);
                img_cover9.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams8.setMargins(0, 0, 0, 0);
            }
            img_cover9.setLayoutParams(layoutParams8);


            // Slot 10 reads index 11 and shows kbwz_c when empty.
            RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) img_cover10.getLayoutParams();
            if(protectorArrayList.get(11) != null && StringUtil.isNotBlank(protectorArrayList.get(11).getStandUrl())){
                img_cover10.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams9.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(11).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover10);
                cl_coverTopBg10.setVisibility(View.VISIBLE);
                tv_relation10.setText(protectorArrayList.get(11).getRelation());
                tv_name10.setText(protectorArrayList.get(11).getName());
                setRelation(protectorArrayList.get(11).getFeelValue(), protectorArrayList.get(11).getRelation(), img_coverTopBg10, tv_relation10, tv_name10);
            }else{
                cl_coverTopBg10.setVisibility(View.GONE);
                img_cover10.setImageResource(R.drawable.kbwz_c);
                img_cover10.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams9.setMargins(0, 0, 0, 0);
            }
            img_cover10.setLayoutParams(layoutParams9);

            // Slot 11 reads index 12 and shows kbwz_d when empty.
            RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) img_cover11.getLayoutParams();
            if(protectorArrayList.get(12) != null && StringUtil.isNotBlank(protectorArrayList.get(12).getStandUrl())){
                img_cover11.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams10.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(12).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover11);
                cl_coverTopBg11.setVisibility(View.VISIBLE);
                tv_relation11.setText(protectorArrayList.get(12).getRelation());
                tv_name11.setText(protectorArrayList.get(12).getName());
                setRelation(protectorArrayList.get(12).getFeelValue(), protectorArrayList.get(12).getRelation(), img_coverTopBg11, tv_relation11, tv_name11);
            }else{
                cl_coverTopBg11.setVisibility(View.GONE);
                img_cover11.setImageResource(R.drawable.kbwz_d);
                img_cover11.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams10.setMargins(0, 0, 0, 0);
            }
            img_cover11.setLayoutParams(layoutParams10);

            // Slot 12 reads index 9 and shows kbwz when empty.
            RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) img_cover12.getLayoutParams();
            if(protectorArrayList.get(9) != null && StringUtil.isNotBlank(protectorArrayList.get(9).getStandUrl())){
                img_cover12.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams11.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(9).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover12);
                cl_coverTopBg12.setVisibility(View.VISIBLE);
                tv_relation12.setText(protectorArrayList.get(9).getRelation());
                tv_name12.setText(protectorArrayList.get(9).getName());
                setRelation(protectorArrayList.get(9).getFeelValue(), protectorArrayList.get(9).getRelation(), img_coverTopBg12, tv_relation12, tv_name12);
            }else{
                cl_coverTopBg12.setVisibility(View.GONE);
                img_cover12.setImageResource(R.drawable.kbwz);
                img_cover12.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams11.setMargins(0, 0, 0, 0);
            }
            img_cover12.setLayoutParams(layoutParams11);

            // Slot 13 reads index 7 and shows kbwz_c when empty.
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) img_cover13.getLayoutParams();
            if(protectorArrayList.get(7) != null && StringUtil.isNotBlank(protectorArrayList.get(7).getStandUrl())){
                img_cover13.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams12.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(7).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover13);
                cl_coverTopBg13.setVisibility(View.VISIBLE);
                tv_relation13.setText(protectorArrayList.get(7).getRelation());
                tv_name13.setText(protectorArrayList.get(7).getName());
                setRelation(protectorArrayList.get(7).getFeelValue(), protectorArrayList.get(7).getRelation(), img_coverTopBg13, tv_relation13, tv_name13);
            }else{
                cl_coverTopBg13.setVisibility(View.GONE);
                img_cover13.setImageResource(R.drawable.kbwz_c);
                img_cover13.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams12.setMargins(0, 0, 0, 0);
            }
            img_cover13.setLayoutParams(layoutParams12);

            // Slot 14 reads index 8 and shows kbwz_d when empty.
            RelativeLayout.LayoutParams layoutParams13 = (RelativeLayout.LayoutParams) img_cover14.getLayoutParams();
            if(protectorArrayList.get(8) != null && StringUtil.isNotBlank(protectorArrayList.get(8).getStandUrl())){
                img_cover14.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams13.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(8).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover14);
                cl_coverTopBg14.setVisibility(View.VISIBLE);
                tv_relation14.setText(protectorArrayList.get(8).getRelation());
                tv_name14.setText(protectorArrayList.get(8).getName());
                setRelation(protectorArrayList.get(8).getFeelValue(), protectorArrayList.get(8).getRelation(), img_coverTopBg14, tv_relation14, tv_name14);
            }else{
                cl_coverTopBg14.setVisibility(View.GONE);
                img_cover14.setImageResource(R.drawable.kbwz_d);
                img_cover14.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams13.setMargins(0, 0, 0, 0);
            }
            img_cover14.setLayoutParams(layoutParams13);


            // Slot 15 reads index 6 and shows kbwzb when empty.
            RelativeLayout.LayoutParams layoutParams14 = (RelativeLayout.LayoutParams) img_cover15.getLayoutParams();
            if(protectorArrayList.get(6) != null && StringUtil.isNotBlank(protectorArrayList.get(6).getStandUrl())){
                img_cover15.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams14.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(6).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover15);
                cl_coverTopBg15.setVisibility(View.VISIBLE);
                tv_relation15.setText(protectorArrayList.get(6).getRelation());
                tv_name15.setText(protectorArrayList.get(6).getName());
                setRelation(protectorArrayList.get(6).getFeelValue(), protectorArrayList.get(6).getRelation(), img_coverTopBg15, tv_relation15, tv_name15);
            }else{
                cl_coverTopBg15.setVisibility(View.GONE);
                img_cover15.setImageResource(R.drawable.kbwzb);
                img_cover15.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams14.setMargins(0, 0, 0, 0);
            }
            img_cover15.setLayoutParams(layoutParams14);

            // Slot 16 reads index 3 and shows kbwz_c when empty.
            RelativeLayout.LayoutParams layoutParams15 = (RelativeLayout.LayoutParams) img_cover16.getLayoutParams();
            if(protectorArrayList.get(3) != null && StringUtil.isNotBlank(protectorArrayList.get(3).getStandUrl())){
                img_cover16.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams15.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(3).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover16);
                cl_coverTopBg16.setVisibility(View.VISIBLE);
                tv_relation16.setText(protectorArrayList.get(3).getRelation());
                tv_name16.setText(protectorArrayList.get(3).getName());
                setRelation(protectorArrayList.get(3).getFeelValue(), protectorArrayList.get(3).getRelation(), img_coverTopBg16, tv_relation16, tv_name16);
            }else{
                cl_coverTopBg16.setVisibility(View.GONE);
                img_cover16.setImageResource(R.drawable.kbwz_c);
                img_cover16.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams15.setMargins(0, 0, 0, 0);
            }
            img_cover16.setLayoutParams(layoutParams15);

            // Slot 17 reads index 4 and shows kbwz_d when empty.
            RelativeLayout.LayoutParams layoutParams16 = (RelativeLayout.LayoutParams) img_cover17.getLayoutParams();
            if(protectorArrayList.get(4) != null && StringUtil.isNotBlank(protectorArrayList.get(4).getStandUrl())){
                img_cover17.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams16.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(4).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover17);
                cl_coverTopBg17.setVisibility(View.VISIBLE);
                tv_relation17.setText(protectorArrayList.get(4).getRelation());
                tv_name17.setText(protectorArrayList.get(4).getName());
                setRelation(protectorArrayList.get(4).getFeelValue(), protectorArrayList.get(4).getRelation(), img_coverTopBg17, tv_relation17, tv_name17);
            }else{
                cl_coverTopBg17.setVisibility(View.GONE);
                img_cover17.setImageResource(R.drawable.kbwz_d);
                img_cover17.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams16.setMargins(0, 0, 0, 0);
            }
            img_cover17.setLayoutParams(layoutParams16);

            // Slot 18 reads index 5 and shows kbwz when empty. It is the last slot raised by 80
            // dp.
            RelativeLayout.LayoutParams layoutParams17 = (RelativeLayout.LayoutParams) img_cover18.getLayoutParams();
            if(protectorArrayList.get(5) != null && StringUtil.isNotBlank(protectorArrayList.get(5).getStandUrl())){
                img_cover18.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams17.setMargins(0, DisplayUtil.dip2px(this, -80), 0, 0);
                Glide.with(this).load(protectorArrayList.get(5).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover18);
                cl_coverTopBg18.setVisibility(View.VISIBLE);
                tv_relation18.setText(protectorArrayList.get(5).getRelation());
                tv_name18.setText(protectorArrayList.get(5).getName());
                setRelation(protectorArrayList.get(5).getFeelValue(), protectorArrayList.get(5).getRelation(), img_coverTopBg18, tv_relation18, tv_name18);
            }else{
                cl_coverTopBg18.setVisibility(View.GONE);
                img_cover18.setImageResource(R.drawable.kbwz);
                img_cover18.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams17.setMargins(0, 0, 0, 0);
            }
            img_cover18.setLayoutParams(layoutParams17);

            // Slot 19 reads index 2 and shows kbwzb when empty.
            RelativeLayout.LayoutParams layoutParams18 = (RelativeLayout.LayoutParams) img_cover19.getLayoutParams();
            if(protectorArrayList.get(2) != null && StringUtil.isNotBlank(protectorArrayList.get(2).getStandUrl())){
                img_cover19.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The top margin here is 100 dp, 20 dp more than slots 1 to 18, and the same as
                // slots 20 and 21.
                layoutParams18.setMargins(0, DisplayUtil.dip2px(this, -100), 0, 0);
                Glide.with(this).load(protectorArrayList.get(2).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover19);
                cl_coverTopBg19.setVisibility(View.VISIBLE);
                tv_relation19.setText(protectorArrayList.get(2).getRelation());
                tv_name19.setText(protectorArrayList.get(2).getName());
                setRelation(protectorArrayList.get(2).getFeelValue(), protectorArrayList.get(2).getRelation(), img_coverTopBg19, tv_relation19, tv_name19);
            }else{
                cl_coverTopBg19.setVisibility(View.GONE);
                img_cover19.setImageResource(R.drawable.kbwzb);
                img_cover19.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams18.setMargins(0, 0, 0, 0);
            }
            img_cover19.setLayoutParams(layoutParams18);

            // Slot 20 reads index 0 and shows kbwz when empty. It has no title bar, relation or
            // name views, so a filled slot changes only the picture, its scaling and its 100 dp
            // raise, and setRelation is not called.
            RelativeLayout.LayoutParams layoutParams19 = (RelativeLayout.LayoutParams) img_cover20.getLayoutParams();
            if(protectorArrayList.get(0) != null && StringUtil.isNotBlank(protectorArrayList.get(0).getStandUrl())){
                img_cover20.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams19.setMargins(0, DisplayUtil.dip2px(this, -100), 0, 0);
                Glide.with(this).load(protectorArrayList.get(0).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover20);
            }else{
                img_cover20.setImageResource(R.drawable.kbwz);
                img_cover20.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams19.setMargins(0, 0, 0, 0);
            }
            img_cover20.setLayoutParams(layoutParams19);

            // Slot 21 reads index 1 and shows kbwz when empty. When filled, it is raised by 100 dp
            // and shows its title bar, relation and name.
            RelativeLayout.LayoutParams layoutParams20 = (RelativeLayout.LayoutParams) img_cover21.getLayoutParams();
            if(protectorArrayList.get(1) != null && StringUtil.isNotBlank(protectorArrayList.get(1).getStandUrl())){
                img_cover21.setScaleType(ImageView.ScaleType.CENTER_CROP);

                layoutParams20.setMargins(0, DisplayUtil.dip2px(this, -100), 0, 0);
                Glide.with(this).load(protectorArrayList.get(1).getStandUrl())
                        .placeholder(R.drawable.kbwz)
                        .error(R.drawable.kbwz)
                        .into(img_cover21);
                cl_coverTopBg21.setVisibility(View.VISIBLE);
                tv_relation21.setText(protectorArrayList.get(1).getRelation());
                tv_name21.setText(protectorArrayList.get(1).getName());
                setRelation(protectorArrayList.get(1).getFeelValue(), protectorArrayList.get(1).getRelation(), img_coverTopBg21, tv_relation21, tv_name21);
            }else{
                cl_coverTopBg21.setVisibility(View.GONE);
                img_cover21.setImageResource(R.drawable.kbwz);
                img_cover21.setScaleType(ImageView.ScaleType.FIT_CENTER);
                layoutParams20.setMargins(0, 0, 0, 0);
            }
            img_cover21.setLayoutParams(layoutParams20);


        }
    }


    /**
     * Styles one slot's title bar. The feel value picks one of three tiers: below 200, 200 to 999,
     * and 1000 or more. Each tier sets the title image height and the margins of the relation and
     * name labels, and the relation text then chooses between two drawable sets with the same
     * tiers. Example: a feel value of 500 with relation "CP" gives a 64 dp image, relation margins
     * of 30 dp left and 10 dp top, name margins of 12, 0, 12 and 17 dp, and guard_cp_title.
     */
    private void setRelation(int relationVcValue, String relation, AppCompatImageView img_coverTopBg, AppCompatTextView tv_relation, AppCompatTextView tv_name){
        ConstraintLayout.LayoutParams coverTopBg  = (ConstraintLayout.LayoutParams) img_coverTopBg.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams1  = (ConstraintLayout.LayoutParams) tv_relation.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2  = (ConstraintLayout.LayoutParams) tv_name.getLayoutParams();
        // The width follows the drawable's own width, so only the tier's height fixes the image
        // size.
        coverTopBg.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Boundaries: 199 falls in the first tier, 200 and 999 in the second, and 1000 in the
        // third. Zero and negative values fall in the first tier.
        if(relationVcValue < 200){
            layoutParams1.setMargins(DisplayUtil.dip2px(this, 24), DisplayUtil.dip2px(this, 3), 0, 0);
            layoutParams2.setMargins(DisplayUtil.dip2px(this, 10), 0, DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 10));
            coverTopBg.height = DisplayUtil.dip2px(this, 50);
        }else if(relationVcValue < 1000){
            layoutParams1.setMargins(DisplayUtil.dip2px(this, 30), DisplayUtil.dip2px(this, 10), 0, 0);
            layoutParams2.setMargins(DisplayUtil.dip2px(this, 12), 0, DisplayUtil.dip2px(this, 12), DisplayUtil.dip2px(this, 17));
            coverTopBg.height = DisplayUtil.dip2px(this, 64);
        }else{
            // The top tier sets no side margins on the name label, only its bottom margin.
            layoutParams1.setMargins(DisplayUtil.dip2px(this, 34), DisplayUtil.dip2px(this, 17), 0, 0);
            layoutParams2.setMargins(0, 0, 0, DisplayUtil.dip2px(this, 17));
            coverTopBg.height = DisplayUtil.dip2px(this, 72);
        }
        // The changed params objects are handed back so the three views lay out again with the new
        // sizes.
        img_coverTopBg.setLayoutParams(coverTopBg);
        tv_relation.setLayoutParams(layoutParams1);
        tv_name.setLayoutParams(layoutParams2);

        // The first six relation strings, matched exactly with equals, share one drawable set: the
        // sisters, bestie and heart titles by tier. A null relation, or any text not listed,
        // leaves the title image with whatever drawable it already held, which may come from an
        // earlier fetch.
        if("基友".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }
        }else if("死党".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }
        }else if("结拜兄弟".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }
        }else if("姐妹".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }
        }else if("闺蜜".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }
        }else if("心心相印".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_sisters_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_bestie_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_heart_title);
            }

        }else if("暧昧".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_ambiguous_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_cp_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_supreme_title);
            }
        }else if("CP".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_ambiguous_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_cp_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_supreme_title);
            }
        }else if("至尊挚爱".equals(relation)){
            if(relationVcValue < 200){//亲密度
                img_coverTopBg.setImageResource(R.drawable.guard_ambiguous_title);
            }else if(relationVcValue < 1000){
                img_coverTopBg.setImageResource(R.drawable.guard_cp_title);
            }else {
                img_coverTopBg.setImageResource(R.drawable.guard_supreme_title);
            }
        }
    }

    /**
     * Builds the candidate list for the selection dialog and opens it. Slot positions are lost
     * here, because the dialog gets a compact list rather than the positional one.
     */
    private void showDialog(){
        if(protectorArrayListSelect == null){
            protectorArrayListSelect = new ArrayList<>();
        }else{
            protectorArrayListSelect.clear();
        }
        // Copies only the non-null entries. For example, a 21-entry list with guards at indices 0
        // and 5 yields a two-entry list in that order.
        for (int i = 0; i < protectorArrayList.size(); i++) {
            if(protectorArrayList.get(i) != null){
                protectorArrayListSelect.add(protectorArrayList.get(i));
            }
        }
        // Drops the entry whose avatar role id equals addRole's, compared with equals. addRole and
        // each entry's role id must be non-null here.
        for (int i = 0; i < protectorArrayListSelect.size(); i++) {
            if(protectorArrayListSelect.get(i).getAvatarRoleId().equals(addRole.getAvatarRoleId())){
                protectorArrayListSelect.remove(i);
            }
        }
        // A new dialog is built on every call and stored in the field, replacing any earlier
        // reference, so network_addProtector dismisses only the newest one.
        dialogMapGuardSelectVc = new Dialog_Map_Guard_Select_Vc(Act_MyGuard.this, avatarAiWorldGameId,
                protectorArrayListSelect, addRole, new Dialog_Map_Guard_Select_Vc.OnSelectCompletedCallback() {
            @Override
            public void onCenterNext(List<Long> avatarRoleIdList) {
                // Once the first dialog reports the chosen role ids, a second dialog opens, and
                // only its item callback starts the add request.
                Dialog_SelectGuard_Vc dialogSelectGuardVc = new Dialog_SelectGuard_Vc(Act_MyGuard.this, new Dialog_SelectGuard_Vc.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected() {
                        LogManager.i("已选vc== " + avatarRoleIdList.size());
                        // Sends the ids chosen in the first dialog. The selection dialog is
                        // dismissed later, from network_addProtector's success callback, not here.
                        network_addProtector(avatarRoleIdList);
                        return false;
                    }
                });
                dialogSelectGuardVc.show();
            }
        });
        if(dialogMapGuardSelectVc != null){
            dialogMapGuardSelectVc.show();
        }
    }

}
