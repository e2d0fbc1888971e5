/*
 * Shows the caller's world entries as horizontally paged cards in a centred, undimmed dialog that
 * takes 60% of the screen width. Left and right arrows follow the card the pager settles on.
 * Tapping a card is routed by the adapter's type (0 or 1), the entry's on-hook status and its
 * flag, and then opens one of several activities, shows a confirm dialog or sends a list request.
 * When that request succeeds, its result is passed on to Act_JoinGame. initView must run before
 * initData and initListener, because both use the views and adapter it creates.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.VcAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.activity.Act_SceneDetails;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_WorldlineList;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copy of the world entries given to the constructor, so items the caller adds to or
 * removes from its list later do not reach the dialog.
 */
public class Dialog_Friends_AiWorld extends Base_Dialog implements ParamWarehouse, View.OnClickListener {


    /**
     * Used to inflate the layout, to read display metrics and as the launching context for every
     * activity the dialog starts.
     */
    private final Context mCtx;

    private RecyclerView home_rec_ai_worldLine_List;


    /**
     * The cards shown in the pager; its size also decides whether arrows appear and which index
     * counts as the last page.
     */
    private List<VcAiWorldResponse> avatarAiWorldGResponseList = new ArrayList<>();
    /**
     * Filled only by a successful network response and reused across requests, so the contents are
     * replaced on each success.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponses = new ArrayList<>();
    private Adapter_Friends_WorldlineList adapterWorldlineList;
    private AppCompatImageView img_ai_world_left;
    private AppCompatImageView img_ai_world_right;

    private AppCompatTextView dialog_tv_slideTitle;

    /**
     * Makes each horizontal fling come to rest on a single card, which lets the scroll listener
     * read one settled position.
     */
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;//管理器

    /**
     * Starts at 0 to match the first page, where initData already hides the left arrow.
     */
    private int currentPosition = 0; //记录当前位置

    private final OnItemSelectedListener selectedListener;


    /**
     * A null list gives an empty pager with the arrows and title removed; the listener argument is
     * only stored.
     */
    public Dialog_Friends_AiWorld(Context context, List<VcAiWorldResponse> vcAiWorldResponses, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        // The field initializer has already created the list, so the else branch runs here and
        // empties it before the copy.
        if (avatarAiWorldGResponseList == null) {
            avatarAiWorldGResponseList = new ArrayList<>();
        } else {
            avatarAiWorldGResponseList.clear();
        }

        if (vcAiWorldResponses != null) {
            avatarAiWorldGResponseList.addAll(vcAiWorldResponses);
        }
        selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {

        // Inflated without a parent, so the dialog's size is set through the window attributes
        // below rather than the layout's root parameters.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_friends_ai_world, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();

        // Width is 60% of the screen width, truncated to whole pixels; for example, a 1080 px wide
        // screen gives 648 px. A dimAmount of 0 leaves the screen behind the dialog undimmed.
        int width = (int) (displayMetrics.widthPixels * 0.6);
        attributes.width = width;
        attributes.dimAmount = 0;
        window.setAttributes(attributes);


        // Lets the user close the dialog with the back key.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        home_rec_ai_worldLine_List = findViewById(R.id.home_rec_ai_worldLine_List);
        adapterWorldlineList = new Adapter_Friends_WorldlineList(mCtx);
        home_rec_ai_worldLine_List.setAdapter(adapterWorldlineList);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(home_rec_ai_worldLine_List);
        // Horizontal and not reversed, so index 0 is the leftmost card, matching the hidden left
        // arrow on the first page.
        layoutManager = new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false);
        home_rec_ai_worldLine_List.setLayoutManager(layoutManager);
        img_ai_world_left = findViewById(R.id.img_ai_world_left);
        img_ai_world_right = findViewById(R.id.img_ai_world_right);
        dialog_tv_slideTitle = findViewById(R.id.dialog_tv_slideTitle);

    }

    @Override
    protected void initData() {
        // initData only passes the already-copied list to the adapter; it does not copy the list
        // again.
        if (avatarAiWorldGResponseList != null) {
            // The arrows and slide title appear only with two or more worlds, and the left arrow
            // stays hidden while the first page is shown. With zero or one
            // world there is nothing to swipe to, so they are removed with GONE instead of being
            // hidden.
            if (avatarAiWorldGResponseList.size() > 1) {
                img_ai_world_left.setVisibility(View.INVISIBLE);
                dialog_tv_slideTitle.setVisibility(View.VISIBLE);
                img_ai_world_right.setVisibility(View.VISIBLE);
            } else {
                img_ai_world_left.setVisibility(View.GONE);
                dialog_tv_slideTitle.setVisibility(View.GONE);
                img_ai_world_right.setVisibility(View.GONE);
            }


            adapterWorldlineList.setData(avatarAiWorldGResponseList);
        }

    }


    @Override
    protected void initListener() {

        // Both arrows send their taps to onClick in this class.
        img_ai_world_left.setOnClickListener(this);
        img_ai_world_right.setOnClickListener(this);


        home_rec_ai_worldLine_List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reading the snap view only after scrolling settles means PagerSnapHelper has
                // already centred one page, so the arrows update once per page change instead of
                // on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    // getChildAdapterPosition gives -1 when the snapped view has no adapter
                    // position, and the early return leaves the arrows and currentPosition as they
                    // were.
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    if (position == -1) return;
                    // Arrows change only when the settled page differs from the last one. For
                    // example, with three worlds, settling on index 2 shows the left arrow and
                    // hides the right, and settling on index 1 shows both.
                    if (currentPosition != position) {//被选中状态
                        LogManager.i("底部滑动标识 " + position);
                        currentPosition = position;
                        // The first-page check comes before the last-page check. With a single
                        // card the pager cannot move, so the single-card case never reaches this
                        // code.
                        if (currentPosition == 0) {
                            img_ai_world_left.setVisibility(View.INVISIBLE);
                            img_ai_world_right.setVisibility(View.VISIBLE);
                        } else if (currentPosition == avatarAiWorldGResponseList.size() - 1) {
                            img_ai_world_left.setVisibility(View.VISIBLE);
                            img_ai_world_right.setVisibility(View.INVISIBLE);
                        } else {
                            img_ai_world_right.setVisibility(View.VISIBLE);
                            img_ai_world_left.setVisibility(View.VISIBLE);

                        }

                    }
                }
            }
        });
        // The adapter reports the tapped card with a type. Type 0 is handled only when the on-hook
        // status is 0, and type 1 only when it is above 0. Any other combination, a flag outside 0
        // to 3 or a null entry, does nothing.
        adapterWorldlineList.setSelectedListener(new Adapter_Friends_WorldlineList.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, int type) {
                // The adapter must pass a VcAiWorldResponse here; any other object type makes the
                // cast throw.
                VcAiWorldResponse vcAiWorldResponse = (VcAiWorldResponse) obj;
                if (vcAiWorldResponse != null) {
                    if (type == 0) {
                        if (vcAiWorldResponse.getOnHookStatus() == 0) {
                            // Flag 0 opens Act_Game_HomePage with a small world object that holds
                            // only the world name and id, and with the game id carried as
                            // PiaDramaId.
                            if (vcAiWorldResponse.getFlag() == 0) {
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();

                                AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                                avatarAiWorldGResponse.setWorldName(vcAiWorldResponse.getWorldName());
                                avatarAiWorldGResponse.setAvatarAiWorldId(vcAiWorldResponse.getAvatarAiWorldId());

                                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                intent_carryData.setPiaDramaId(vcAiWorldResponse.getAvatarAiWorldGameId());
                                IntentData.startNewActivityForResult(mCtx, Act_Game_HomePage.class, intent_carryData);
                            } else if (vcAiWorldResponse.getFlag() == 1) {//您需要创建自己VC
                                // Flag 1 asks for confirmation. The left button opens
                                // Act_Modelling_Novice with empty carry data, and the right button
                                // has no action of its own here.
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了"
                                        ,
                                        new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(mCtx, Act_Modelling_Novice.class, intent_carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        });
                                confirmDialog.show();
                            } else if (vcAiWorldResponse.getFlag() == 2) {
                                // Flag 2 does not open a screen directly: it fetches the list of
                                // worlds first and opens Act_JoinGame only if the request
                                // succeeds.
                                if (vcAiWorldResponse.getOnHookStatus() == 0) {//联网请求数据
                                    network_selectAiWorldGList();
                                }
                            } else if (vcAiWorldResponse.getFlag() == 3) {
                                // Flag 3 opens Act_Game_HomePage with only the game id and no
                                // world object, unlike flag 0.
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                intent_carryData.setPiaDramaId(vcAiWorldResponse.getAvatarAiWorldGameId());
                                IntentData.startNewActivityForResult(mCtx, Act_Game_HomePage.class, intent_carryData);

                            }
                        }


                    } else if (type == 1) {
                        if (vcAiWorldResponse.getOnHookStatus() > 0) {
                            // For an entry with an on-hook status, flag 0 opens Act_SceneDetails
                            // with the sub-map id and name, game id, world name and id, a position
                            // of 1 and the entry's on-hook id.
                            if (vcAiWorldResponse.getFlag() == 0) {
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                AiWorldMapSubGResponse aiWorldMapSubGResponse = new AiWorldMapSubGResponse();
                                aiWorldMapSubGResponse.setAvatarAiWorldMapSubId(vcAiWorldResponse.getAvatarAiWorldMapSubId());
                                aiWorldMapSubGResponse.setSubName(vcAiWorldResponse.getSubName());
                                intent_carryData.setAiWorldMapSubGResponse(aiWorldMapSubGResponse);
                                intent_carryData.setPiaDramaId(vcAiWorldResponse.getAvatarAiWorldGameId());

                                // The stored selected role is added only when one is saved;
                                // otherwise the carry data goes out without a role.
                                Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
                                if (selectedAddRole != null) {
                                    intent_carryData.setAddRole(selectedAddRole);
                                }
                                AvatarAiWorldGResponse avatarAiWorldGResponse = new AvatarAiWorldGResponse();
                                avatarAiWorldGResponse.setWorldName(vcAiWorldResponse.getWorldName());
                                avatarAiWorldGResponse.setAvatarAiWorldId(vcAiWorldResponse.getAvatarAiWorldId());

                                intent_carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                intent_carryData.setAvatarWorldId(vcAiWorldResponse.getAvatarAiWorldId());

                                intent_carryData.setPosition(1);
                                UserPlayInfo userPlayInfo = new UserPlayInfo();
                                userPlayInfo.setAvatarAiWorldOnHookId(vcAiWorldResponse.getAvatarAiWorldOnHookId());
                                intent_carryData.setUserPlayInfo(userPlayInfo);

                                IntentData.startNewActivityForResult(mCtx, Act_SceneDetails.class
                                        , intent_carryData);

                            } else if (vcAiWorldResponse.getFlag() == 1) {
                                // Same confirmation as the type 0 branch: the left button opens
                                // Act_Modelling_Novice and the right button has no action of its
                                // own.
                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了"
                                        ,
                                        new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(mCtx, Act_Modelling_Novice.class, intent_carryData);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        });
                                confirmDialog.show();
                            } else if (vcAiWorldResponse.getFlag() == 2) {
                                if (vcAiWorldResponse.getOnHookStatus() > 0) {//联网请求数据
                                    // Same list request as the type 0 flag 2 case; success leads
                                    // to Act_JoinGame.
                                    network_selectAiWorldGList();
                                }
                            } else if (vcAiWorldResponse.getFlag() == 3) {
                                // As with type 0, flag 3 sends only the game id to
                                // Act_Game_HomePage.
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                intent_carryData.setPiaDramaId(vcAiWorldResponse.getAvatarAiWorldGameId());
                                IntentData.startNewActivityForResult(mCtx, Act_Game_HomePage.class, intent_carryData);
                            }
                        }
                    }
                }
                // Every path, including the ones that launch screens, returns false to the
                // adapter.
                return false;
            }
        });

    }

    /**
     * 请求可进入列表
     */
    private void network_selectAiWorldGList() {
        // Sends a GET list request whose callback opens Act_JoinGame on success and does nothing
        // on failure or timeout, so the user stays on this dialog.
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        RequestManager.getInstance().requestListDataByGet(mCtx, network_selectHomeAiWorldList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msgTips) {
                // model.getData() is written out as JSON text and parsed back as a typed list; a
                // null result is guarded against before it is copied.
                List<AvatarAiWorldGResponse> list_AiWorldGRes = JSON.parseArray(JSON.toJSONString(model.getData()),
                        AvatarAiWorldGResponse.class);
                if (avatarAiWorldGResponses == null) {
                    avatarAiWorldGResponses = new ArrayList<>();
                } else {
                    // Clearing first means repeated successful requests replace the list instead
                    // of adding to it.
                    avatarAiWorldGResponses.clear();
                }
                if (list_AiWorldGRes != null) {
                    avatarAiWorldGResponses.addAll(list_AiWorldGRes);
                }

                // A fresh carry object is built for each success, carrying the saved role if there
                // is one and the full fetched list. An empty list still launches Act_JoinGame.
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();

                Entity_AddRole selectedAddRole = SharedPreferenceUtil.getSelectedAddRole();
                if (selectedAddRole != null) {
                    intent_carryData.setAddRole(selectedAddRole);
                }
                if (avatarAiWorldGResponses != null) {
                    intent_carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponses);
                }
                IntentData.startNewActivityForResult(mCtx, Act_JoinGame.class, intent_carryData);

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    @Override
    public void onClick(View v) {
        // Only the id of the tapped arrow is read; no paging is triggered from here.
        int id = v.getId();
    }

    /**
     * Callback type the constructor accepts, taking a position and an Entity_Unlockd and returning
     * a boolean.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(int position, Entity_Unlockd entity_unlockd);
    }


}
