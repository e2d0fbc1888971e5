/*
 * Shows a theatre group's story page: a 4:3 video player, a paged list of recorded scripts with
 * pull-to-refresh and load-more, and a play-details panel. Handing in a theatre entity through
 * setCurTheatreEntity or redrawPage fires three requests: script count and total duration, page 1
 * of the script list, and the play details. Loaded pages gather in historyScript, which feeds the
 * adapter and drives autoplay, replay, the jump-to-unread button and the export permission check.
 * Each playback posts a read-history record, and when a clip completes the adapter's next focused
 * script plays in turn. The sort order lives in a static field, so every instance shares it.
 */
package com.calnonor.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Play;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddScriptReadHistory_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindGroupPlayByGroupId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindGroupScriptCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindGroupScriptList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreScriptDelete_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_AliVideoClip_VideoList;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.adapter.Adapter_GroupDetail_ScriptRecord;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Invitation_Pia;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_GroupPlayDetail;
import com.calnonor.app.ui.view.layoutmanager.SmoothScrollLayoutManager;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.CookiesManagerUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.controls.SimpleVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * Implements the invitation dialog's click listener so that docentPia can forward the dialog's
 * action to the performance callback.
 */
public class FragmentView_GroupDetail_Story extends RelativeLayout implements ParamWarehouse, View.OnClickListener, Dialog_Invitation_Pia.ClickListener {

	/**
	 * Template for the summary line: redrawCountAndLength swaps "@" for the script count and "#"
	 * for the formatted total duration.
	 */
	private final static String groupOutLine = "剧情进展 共@场" + "    " + "总时长 #";

	/**
	 * Set by setStartPerformanceCallback and used only for the adapter's edit click; it is a
	 * separate field from performanceCallback, which setTheatreGroupData assigns and docentPia
	 * uses.
	 */
	private Act_Group_DetailPage.StartPerformanceCallback callback;

    private SmoothScrollLayoutManager scriptLayoutManager;
    /**
     * Static, so every instance reads and writes the same order. It is sent as orderSort with each
     * list request and passed to the adapter; redrawPage reloads it from the switch's checked
     * state.
     */
    private static int sortStatus =1;//1代表正序  0代表倒序
    private BasicVideoView artVideoPlayer_groupDetail;
    private Adapter_GroupDetail_ScriptRecord scriptRecord_Adapter;
    private RecyclerView rv_groupDetail_scriptList;
    /**
     * Stays null until the first successful list response. A page-1 response empties it and every
     * later page appends to it, so it holds all pages loaded so far in server order.
     */
    private List<Entity_TheatreScript> historyScript;

    /**
     * The script currently selected or playing. Item clicks, completion chaining, the unread
     * button and autoplay all replace it, and the delete and completion paths read it back.
     */
    Entity_TheatreScript onFocusScript;
    private AppCompatTextView tv_groupDetail_groupName;
    private AppCompatTextView tv_groupDetail_scriptTips;
    private AppCompatTextView tv_groupDetail_groupStatus;
    private AppCompatImageView img_groupDetail_scriptEmpty;

    private LinearLayout ll_groupDetail_playDetail;
    private View_GroupPlayDetail view_groupPlayDetail;
    private Entity_Play curGroupPlay;
    private Entity_Theatre curTheatreEntity;
	private Entity_TheatreRole curPlayedRole;
	private SmartRefreshLayout smart_fragHomepage;
	private LinearLayout ll_no;
	private TextView tv_my_read;
	private ImageView img_read;
	/**
	 * Registered only when a list load comes back empty. getPlayByGroupId calls it, so only a
	 * play-details response that arrives after registration opens the panel.
	 */
	RoleEntityListener mRoleEntityListener;
	private AppCompatTextView myScrollViewRefreshHeader_tips;
	private AppCompatTextView myScrollViewLoadFooter_tips;
	private Switch switch_groupDetail;

	public FragmentView_GroupDetail_Story(Context context) {
		super(context);
		// mCtx must be assigned before initCustomView, because initPlayerContainSize casts it to
		// Activity; a context that is not an Activity would throw ClassCastException there.
		mCtx = context;
		initCustomView(context, null);
	}

	public FragmentView_GroupDetail_Story(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		initCustomView(context, attrs);
	}

	public FragmentView_GroupDetail_Story(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mCtx = context;
		initCustomView(context, attrs);
	}

	/**
	 * theatreEntity must be non-null and carry a play. curGroupPlay is seeded from it, then
	 * replaced when getPlayByGroupId answers.
	 */
	public void setCurTheatreEntity(Entity_Theatre theatreEntity) {
		curTheatreEntity = theatreEntity;
		curGroupPlay = curTheatreEntity.getPlay();
		redrawPage(curTheatreEntity);
	}
	private Act_Group_DetailPage.StartPerformanceCallback performanceCallback;
	/**
	 * Offers the invitation dialog when the current user has no script among those already loaded.
	 * If the first list response has not arrived yet (historyScript is still null), no dialog is
	 * shown. Example: loaded scripts by users 7 and 9 and a current user of 12 gives a list [7, 9]
	 * without 12, so the dialog opens.
	 */
	public void setTheatreGroupData(Entity_Theatre theatreEntity, Entity_TheatreRole theatrePlayedRole, Act_Group_DetailPage.StartPerformanceCallback startPerformanceCallback) {
		this.curTheatreEntity = theatreEntity;
		this.curPlayedRole = theatrePlayedRole;
		this.performanceCallback = startPerformanceCallback;
		if (historyScript!=null){
			List<Long> longs = new ArrayList<>();
			Entity_User userEntity = VCApplication.getInstance().getUserEntity();
			for (int i=0;i<historyScript.size();i++) {
				longs.add(historyScript.get(i).getUserId());
				// After the loop, userid holds the author id of the last loaded script.
				userid = historyScript.get(i).getUserId();
			}
			if (!longs.contains(userEntity.getUserId())){
				new Dialog_Invitation_Pia((Activity) mCtx, curTheatreEntity
						, curPlayedRole, this).show();
			}
		}
	}



    public void setStartPerformanceCallback(Act_Group_DetailPage.StartPerformanceCallback startPerformanceCallback) {
        this.callback = startPerformanceCallback;
    }
	/**
	 * Only stores the role; nothing is reloaded or redrawn.
	 */
	public void changePlayedRole(Entity_TheatreRole playedRole){
		this.curPlayedRole = playedRole;
	}
    /**
     * Inflates the layout and wires every listener. The player is built and sized first, and the
     * adapter is attached before its selection listeners are set.
     */
    private void initCustomView(Context ctx, final AttributeSet attrs) {
        LayoutInflater.from(ctx).inflate(R.layout.frag_group_detail_story, this, true);
        artVideoPlayer_groupDetail = findViewById(R.id.artVideoPlayer_groupDetail);
        initVideoPlayer(artVideoPlayer_groupDetail);
        // A factor of 1f makes the player as wide as the screen, with a height of three quarters
        // of that width.
        initPlayerContainSize(artVideoPlayer_groupDetail, 1f);

        tv_groupDetail_groupName = findViewById(R.id.tv_groupDetail_groupName);
        tv_groupDetail_scriptTips = findViewById(R.id.tv_groupDetail_scriptTips);
        ll_groupDetail_playDetail = findViewById(R.id.ll_groupDetail_playDetail);
        tv_groupDetail_groupStatus = findViewById(R.id.tv_groupDetail_groupStatus);
		switch_groupDetail = findViewById(R.id.switch_groupDetail);
        tv_my_read = findViewById(R.id.tv_my_read);
        img_read = findViewById(R.id.img_read);

		smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
		// 初始化布局管理器
		scriptLayoutManager = new SmoothScrollLayoutManager(ctx);
		scriptLayoutManager.setOrientation(RecyclerView.VERTICAL);
		img_groupDetail_scriptEmpty = findViewById(R.id.img_groupDetail_scriptEmpty);
		rv_groupDetail_scriptList = findViewById(R.id.rv_groupDetail_scriptList);
		rv_groupDetail_scriptList.setLayoutManager(scriptLayoutManager);
		rv_groupDetail_scriptList.setNestedScrollingEnabled(false);
		// Keeps up to 50 off-screen item views cached so they are not rebound while the list
		// scrolls.
		rv_groupDetail_scriptList.setItemViewCacheSize(50);
		scriptRecord_Adapter = new Adapter_GroupDetail_ScriptRecord(ctx);
		rv_groupDetail_scriptList.setAdapter(scriptRecord_Adapter);

        view_groupPlayDetail = findViewById(R.id.view_groupPlayDetail);

		ll_no = findViewById(R.id.ll_no);
		smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
		smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
		// Toggling the order ends any running spinner, resets to page 1 and reloads the count and
		// the list with isShock false, so the list is redrawn without autoplay. curTheatreEntity
		// must already be set before the switch is toggled.
		switch_groupDetail.setOnCheckedChangeListener((buttonView, isChecked) -> {
			clearLoadingStatus();
			if (isChecked) {//如果选中 代表倒序
				sortStatus=0;
			}else {//否则 代表正序
				sortStatus=1;
			}
			LogManager.i("scriptChange\nsortStatus = " + sortStatus+"\n"+ (sortStatus == 0 ? "倒序" : "正序"));
			page_Num = 1;
			getScriptCountByGroupId(curTheatreEntity.getTheatreId());
			findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,false);

		});
        ll_groupDetail_playDetail.setOnClickListener(this);
        tv_groupDetail_groupStatus.setOnClickListener(this);
        tv_my_read.setOnClickListener(this);
        // The adapter hands back the tapped item as an Object, which is cast to a script. The
        // listener always returns false.
        scriptRecord_Adapter.setSelectedListener((index, action, item) -> {
            onFocusScript = (Entity_TheatreScript) item;
            if (onFocusScript != null) {
                LogManager.i("onFocusScript\n" + JSON.toJSONString(onFocusScript));
                switch (action) {
                    case Adapter_GroupDetail_ScriptRecord.CLICK_TYPE_PLAY:// 此项为 播放事件
                        // Marks the script read locally before playing, so the list redraws its
                        // read state right away without waiting for the read-history request.
                        onFocusScript.setIsRead(1);
                        scriptRecord_Adapter.notifyDataSetChanged();
                        playAppointUrl(onFocusScript.getFileUrl(), onFocusScript.getTheatreScriptId());
                        break;
                    case Adapter_GroupDetail_ScriptRecord.CLICK_TYPE_EDIT:// 此项为 展示更多功能dialog
                        if (callback != null) {
                            callback.onShow(onFocusScript);
                        }
                        break;
					case Adapter_GroupDetail_ScriptRecord.CLICK_TYPE_MORE:// 此项为 删除脚本
						ConfirmDialog dialogConfirm;
						dialogConfirm = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
								"提示", "此操作无法还原，确定删除吗？", "取消", "确定",
								new ConfirmDialog.ClickListenerInterface() {
									@Override
                                    public void doRightJob() {
										// onFocusScript is read when the confirm button is
										// pressed, so the script deleted is whatever has focus at
										// that moment rather than at the time the dialog opened.
										if (onFocusScript != null) {
											deleteScriptById(onFocusScript.getTheatreId(), onFocusScript.getTheatreScriptId());
										}
									}

									@Override
                                    public void doLeftJob() {

									}
								});
						dialogConfirm.show();
                        break;
					default:
						break;
				}
			}
			return false;
		});

		scriptRecord_Adapter.setPersonalListener(new Adapter_GroupDetail_ScriptRecord.OnItemPersonalListener() {
			@Override
			public void Personal(long userId) {
				// Ids of zero or below are ignored, so no profile page is opened for them.
				if (userId > 0) {
					BaseIntent_CarryData intentData = new BaseIntent_CarryData();
					intentData.setUserID(userId);
					IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentData);
				}
			}
		});
		view_groupPlayDetail.setSelectedListener(new OnSelectedListener() {
			@Override
            public void onSelected(Object obj) {
				// Any selection inside the details panel simply hides it.
				view_groupPlayDetail.setVisibility(View.GONE);
			}

			@Override
            public void onDoubleClick(Object object) {

            }

			@Override
            public void onLongClick(Object item) {

            }
		});

		smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
			@Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
				if (curTheatreEntity != null && curTheatreEntity.getTheatreId() > 0) {
					LogManager.i("onRefresh() be call\nFragmentView_GroupDetail_Story start to refresh scripts data");
					// Resetting positions makes the next tap on the unread button search again
					// from the top of the list.
					positions=0;
					page_Num = 1;
					// Pull-to-refresh reloads page 1 with isShock true, so the first script plays
					// automatically.
					findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,true);
				}
			}
		});
		smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
				// Load-more asks for the next page in the current order and never autoplays.
				// page_Num is incremented before the request, and a failed request rolls it
				// back.
				if (curTheatreEntity != null && curTheatreEntity.getTheatreId() > 0) {
					page_Num ++;
					findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,false);
				}
			}
		});
    }
	/**
	 * Ends both the refresh and the load-more animations. Every network callback in this view
	 * calls it, including the count and read-history ones, so any response stops the spinner.
	 */
	private void clearLoadingStatus() {
		if (smart_fragHomepage != null) {
			smart_fragHomepage.finishRefresh();
			smart_fragHomepage.finishLoadMore();
		}
	}
    private SimpleVideoPlayerControl simpleVideoPlayerControl ;

    /**
     * Releases the shared MediaPlayerManager player before building a fresh control panel. onWake
     * calls this again, so each call replaces the listener below.
     */
    private void initVideoPlayer(BasicVideoView artVideoPlayer_groupDetail) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        simpleVideoPlayerControl = new SimpleVideoPlayerControl(getContext());
        simpleVideoPlayerControl.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() {
                LogManager.i("装填数据");
                simpleVideoPlayerControl.hideCenterMainButton();
            }

            @Override
            public void onPlay() {
            }

			@Override
            public void onReplay() {
                LogManager.i("重播");
				// Replay restarts from an end of the loaded list: index 0 when sortStatus is 1,
				// the last index when it is 0. Example: with three scripts in descending order,
				// the script at index 2 plays.
				if (historyScript != null && historyScript.size() > 0) {
					if (sortStatus == 1) {
						playAppointUrl(historyScript.get(0).getFileUrl(), historyScript.get(0).getTheatreScriptId());
					} else {
						playAppointUrl(historyScript.get(historyScript.size() - 1).getFileUrl(),historyScript.get(historyScript.size() - 1).getTheatreScriptId());
					}
				}
			}

			@Override
            public void onMore() {

            }

            @Override
            public void onExit() {
                LogManager.i("退出播放");
            }

            @Override
            public void onPause() {
                LogManager.i("暂停");
            }

            @Override
            public void onProgress(final int position) {
            }

            @Override
            public void onCompleted() {
                if (onFocusScript != null) {
					// The position is saved before setFocusData swaps onFocusScript for the
					// adapter's next item, and the list then scrolls to that saved position.
					final int temp_positionId = onFocusScript.getTemp_positionId();
                    onFocusScript = scriptRecord_Adapter.setFocusData(onFocusScript);
                    // Chaining stops when the adapter returns null or a script with no positive
                    // id. Otherwise the next script is marked read and played, and positions is
                    // reset.
                    if (onFocusScript != null && onFocusScript.getTheatreScriptId() > 0) {
						CookiesManagerUtil.MoveToPosition(scriptLayoutManager, rv_groupDetail_scriptList,temp_positionId);
                        onFocusScript.setIsRead(1);
                        scriptRecord_Adapter.notifyDataSetChanged();
						positions=0;
                        playAppointUrl(onFocusScript.getFileUrl(), onFocusScript.getTheatreScriptId());
                    }
                }
            }
        });
        artVideoPlayer_groupDetail.setControlPanel(simpleVideoPlayerControl);
    }

    public void redrawPage(Entity_Theatre curTheatreEntity) {
		// Every redraw takes the order from the switch's checked state and reloads from page 1.
		sortStatus = switch_groupDetail.isChecked() ? 0 : 1;
        // Requires curTheatreEntity and its play to be non-null.
        tv_groupDetail_groupName.setText(curTheatreEntity.getPlay().getPlayName());
        if (curTheatreEntity.getTheatreStatus() == 20) {
            // 演出状态
            Drawable drawable = getResources().getDrawable(R.drawable.icon_group_showing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            // 结束状态
            Drawable drawable = getResources().getDrawable(R.drawable.icon_group_finish);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // 调取网络层获取对戏下的脚本数量,演出总时长
        getScriptCountByGroupId(curTheatreEntity.getTheatreId());
        page_Num = 1;
        findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,true);
        getPlayByGroupId(curTheatreEntity.getPlayId());
    }

    /**
     * Called when the view becomes active again. It always rebuilds the player, but it only
     * reloads page 1 when no scripts are held.
     */
    public void onWake() {
        initVideoPlayer(artVideoPlayer_groupDetail);
		if (historyScript == null || historyScript.size() <= 0) {
			page_Num = 1;
			if (curTheatreEntity != null) {
				findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,true);
            }
        }
    }

    private void redrawCountAndLength(String scriptCount, long scriptLength) {
        String tips = groupOutLine.replace("@", "" + scriptCount);
        // scriptLength is treated as seconds and multiplied by 1000 for the converter. Example:
        // count "3" and length 125 give "剧情进展 共3场    总时长 " followed by
        // durationConversionTool(125000).
        tips = tips.replace("#", TimeProcessingUtils.durationConversionTool(scriptLength * 1000));
        tv_groupDetail_scriptTips.setText(tips);
    }
	/**
	 * Index of the unread script that the unread button last jumped to; refreshes and completion
	 * chaining set it back to 0.
	 */
	private int positions =0;
	/**
	 * Recomputed on every redraw as the last unread index above 0; zero means there is no later
	 * unread script.
	 */
	private int positionss =0;
	private long userid=0;
	/**
	 * Passes the whole list and current order to the adapter, autoplays the first script only when
	 * isShock is true, then switches between the empty image and the list. The unread button's
	 * state is worked out from historyScript, not from the rolePlays argument.
	 */
	public void redrawScriptScenes(final List<Entity_TheatreScript> rolePlays, boolean isShock) {
		positionss=0;
		scriptRecord_Adapter.setData(curTheatreEntity, VCApplication.getInstance().getUserEntity(), rolePlays,sortStatus);
		if (rolePlays.size() > 0 ) {
			if (rolePlays.get(0) != null && isShock) {
				onFocusScript = rolePlays.get(0);
				onFocusScript.setIsRead(1);
				scriptRecord_Adapter.notifyDataSetChanged();
			playAppointUrl(onFocusScript.getFileUrl(), onFocusScript.getTheatreScriptId());
		}
            img_groupDetail_scriptEmpty.setVisibility(View.GONE);
            rv_groupDetail_scriptList.setVisibility(View.VISIBLE);
        } else {
            img_groupDetail_scriptEmpty.setVisibility(View.VISIBLE);
            rv_groupDetail_scriptList.setVisibility(View.GONE);
        }

		if (historyScript != null && historyScript.size() > 0) {
			for (int i = 0; i < historyScript.size(); i++) {
				// positionss climbs to each later unread index, so it ends on the last unread one;
				// an unread script at index 0 alone does not count. Example: isRead [0,1,0,0]
				// gives 3 and enables the button, while [0,1,1] gives 0 and greys it out.
				if (positionss < i && historyScript.get(i).getIsRead() == 0) {
					positionss = i;
				}
			}
			if (positionss == 0){
				tv_my_read.setBackgroundResource(R.drawable.bg_my_read_tv_hui);
				img_read.setImageResource(R.drawable.readhui);
				tv_my_read.setEnabled(false);
				tv_my_read.setTextColor(ContextCompat.getColor(mCtx,R.color.color_E2E7EE));
			}else {
				tv_my_read.setBackgroundResource(R.drawable.bg_my_read_tv);
				tv_my_read.setTextColor(ContextCompat.getColor(mCtx,R.color.radio_272e36));
				img_read.setImageResource(R.drawable.readclick);
				tv_my_read.setEnabled(true);
			}
		}


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
		case R.id.ll_groupDetail_playDetail:
			LogManager.i("ll_groupDetail_playDetail be clicked\n" + JSON.toJSONString(curGroupPlay));
			// Hands the current summary line to the panel together with the play.
			view_groupPlayDetail.setGroupPlayEntity(curGroupPlay, tv_groupDetail_scriptTips.getText().toString());
			view_groupPlayDetail.setVisibility(View.VISIBLE);

            break;
        case R.id.tv_groupDetail_groupStatus:
			// 点击跳转到导出视频页面
			Entity_User userEntity = VCApplication.getInstance().getUserEntity();
			for (int j=0;historyScript != null && j<historyScript.size();j++){
				scrpitId.add(historyScript.get(j).getUserId());
			}
			if (curTheatreEntity.getExportPower() == 10) {//导出权限  10、只有创作者能导出
				// When only the creator may export, the theatre's owner id must equal the current
				// user's id.
				if (userEntity != null && curTheatreEntity.getUserId() == userEntity.getUserId()){
					BaseIntent_CarryData intent_CarryData = new BaseIntent_CarryData();
					intent_CarryData.setVideoClipFunctionType(100);
					intent_CarryData.setTempEntityTheatre(curTheatreEntity);
					IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, intent_CarryData);
				}else {
					ToastUtil.toastShortMessage("房主不允许导出视频哦~");
				}
			}else {
				// scrpitId is filled from the loaded scripts just above. userEntity is
				// checked for null here as well.
				if (userEntity != null && scrpitId.contains(userEntity.getUserId())){
					BaseIntent_CarryData intent_CarryData = new BaseIntent_CarryData();
					intent_CarryData.setVideoClipFunctionType(100);
					intent_CarryData.setTempEntityTheatre(curTheatreEntity);
					IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, intent_CarryData);
				}else {
					ToastUtil.toastShortMessage("对戏之后才可以导出哦~");
				}
			}

            break;
		// Starting after positions, finds the first unread index and plays it. If none is found,
		// positions stays as it is and that same script plays again. Example: with positions 0 and
		// isRead [1,1,0,0], the first tap picks 2 and the next picks 3.
		case R.id.tv_my_read:
			if (historyScript != null && historyScript.size() > 0) {
				for (int i = 0; i < historyScript.size(); i++) {
					if (positions < i && historyScript.get(i).getIsRead() == 0) {
						positions = i;
						break;
					}
				}
				LogManager.i("未读消息下标 " + positions);
				// Nothing happens until some script already has focus, for example after autoplay
				// or an item tap.
				if (onFocusScript != null && positions < historyScript.size()) {
					onFocusScript = historyScript.get(positions);
					if (onFocusScript != null && onFocusScript.getTheatreScriptId() > 0) {
						scriptRecord_Adapter.setFocusScriptByScriptId(onFocusScript.getTheatreScriptId());
						CookiesManagerUtil.MoveToPosition(scriptLayoutManager, rv_groupDetail_scriptList, positions);
						// Stacking from the end keeps the scrolled-to item near the bottom of the
						// list.
						scriptLayoutManager.setStackFromEnd(true);
						onFocusScript.setIsRead(1);
						scriptRecord_Adapter.notifyDataSetChanged();
						playAppointUrl(onFocusScript.getFileUrl(), onFocusScript.getTheatreScriptId());
					}
				}
			}
			break;
        }
    }
	/**
	 * Collects script authors' user ids for the export check in onClick.
	 */
	private final List<Long> scrpitId = new ArrayList<>();
    /**
     * Public entry that reloads page 1 with autoplay, like pull-to-refresh, but leaves positions
     * as it is.
     */
    public void onRefresh() {
        if (curTheatreEntity != null && curTheatreEntity.getTheatreId() > 0) {
            LogManager.i("onRefresh() be call\nFragmentView_GroupDetail_Story start to refresh scripts data");
            page_Num = 1;
            findScriptListByTheatreId(curTheatreEntity.getTheatreId(), page_Num, sortStatus,true);
        }
    }

    /**
     * Current page. Refresh, sort change and redraw set it back to 1, load-more raises it before
     * its request, and a failure rolls it back.
     */
    private int page_Num = 1;

	/**
	 * Final and assigned in every constructor; later code also uses it for colours and the
	 * invitation dialog.
	 */
	private final Context mCtx;

	/**
     * @param containPlayer 主播放器
     * @param containSize 指在屏幕中占用的比例值
     *
     */
    protected void initPlayerContainSize(final View containPlayer, final float containSize) {
    	LogManager.i("initPlayerContainSize");
		Display display = ((Activity)mCtx).getWindowManager().getDefaultDisplay();

		Point outSizePoint = new Point();
		display.getSize(outSizePoint);

		int width = (int) (outSizePoint.x * containSize);
		int height = width / 4 * 3;

		LogManager.i("width = " + width + "\nheight = " + height);
		RelativeLayout.LayoutParams targetParams = (RelativeLayout.LayoutParams) containPlayer
				.getLayoutParams();
        targetParams.width = width;
        targetParams.height = height;
		containPlayer.setLayoutParams(targetParams);
    }

    /**
     * Plays a single URL only if StringUtil.isLegalLink accepts it, then records a read-history
     * entry for the current theatre. Otherwise the player is hidden and the empty view is shown.
     * curTheatreEntity must be set.
     */
    private void playAppointUrl(String Url,long id) {
        LogManager.i("视频地址" + Url);
        if (StringUtil.isLegalLink(Url)) {
            ll_no.setVisibility(View.GONE);
            artVideoPlayer_groupDetail.setVisibility(View.VISIBLE);
            LogManager.i("即将播放视频资源 ::: \n" + Url);
            List<String> paths = new ArrayList<>();
            paths.add(Url);
            // The player takes a one-item path list, the tag "pia" and the script id as a string.
            artVideoPlayer_groupDetail.customSetUp(paths, "pia", id+"");
            artVideoPlayer_groupDetail.start();
            getAddScriptReadHistory(curTheatreEntity.getTheatreId(),  id);
        } else {
            LogManager.e("播放资源链接格式异常，中断播放\nLink ::: " + Url);
            ll_no.setVisibility(View.VISIBLE);
            artVideoPlayer_groupDetail.setVisibility(View.GONE);
        }
    }
    /**
     * Plays the URL straight away without changing the adapter's focus.
     */
    public void playScript(String url,long theatreScriptId) {
    	playAppointUrl(url, theatreScriptId);
	}
	/**
	 * Only moves the adapter's focus to the script; nothing is played.
	 */
	public void playScriptId(long scriptId) {
    	scriptRecord_Adapter.setFocusScriptByScriptId(scriptId);
	}

/**
 * Ends refresh and load-more on a SlideLoadLayout, but only for the states that are active; a null
 * layout is ignored.
 */
private void stopRefreshing(SlideLoadLayout refreshLayout) {
		if (refreshLayout != null && refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		if (refreshLayout != null &&  refreshLayout.isLoadingMore() ) {
			refreshLayout.setLoadingMore(false);
		}
	}
	/**
	 * 网络请求
	 * */
	private void findScriptListByTheatreId(final Long theatreId,final int page,final int sortStatuss, boolean isShock) {
		Network_FindGroupScriptList_Request request = new Network_FindGroupScriptList_Request();
		request.setTheatreId(theatreId);
		request.setPageNum(page);
		request.setOrderSort(sortStatuss);
		RequestManager.getInstance().requestListDataByPost(getContext(), request,
				Entity_TheatreScript.class, new RequestManager.IResponseResultCallBack() {
					@Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
						if (responseJsonModel != null && responseJsonModel.getData() != null) {
							List<Entity_TheatreScript> scriptList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
									Entity_TheatreScript.class);
							if (page <= 1) {
								if (historyScript == null) {
									historyScript = new ArrayList<>();
								} else {
									historyScript.clear();
								}
							}
							if (scriptList != null && scriptList.size() > 0) {
								historyScript.addAll(scriptList);
							}
						}
						if (historyScript != null && historyScript.size() != 0){
							tv_my_read.setVisibility(View.VISIBLE);
							view_groupPlayDetail.setVisibility(View.GONE);
							ll_no.setVisibility(View.GONE);
							artVideoPlayer_groupDetail.setVisibility(View.VISIBLE);
						}else {
							ll_no.setVisibility(View.VISIBLE);
							artVideoPlayer_groupDetail.setVisibility(View.GONE);
							// With nothing to show, this arranges for the play-details panel to
							// open once a play-details response arrives.
							setRoleEntityListener(new RoleEntityListener() {
								@Override
								public void roleEntity(Entity_Play play) {
									LogManager.i("剧本详情 be clicked\n" + JSON.toJSONString(curGroupPlay));
									tv_my_read.setVisibility(View.GONE);
									view_groupPlayDetail.setGroupPlayEntity(play, tv_groupDetail_scriptTips.getText().toString());
									view_groupPlayDetail.setVisibility(View.VISIBLE);
								}
							});
						}
						LogManager.i("historyScript ::: " + JSON.toJSONString(historyScript));
						redrawScriptScenes(historyScript != null ? historyScript : new ArrayList<Entity_TheatreScript>(),isShock);
					}

					@Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
						// Rolls back only if page_Num still equals the page that failed, so a
						// refresh that set it back to 1 in the meantime is not undone. Example:
						// page 3 fails while page_Num is 3, so page_Num becomes 2.
						if (page > 1 && page_Num == page) page_Num--;
					}

					@Override
                    public void onTimeOut() {
						clearLoadingStatus();
						if (page > 1 && page_Num == page) page_Num--;
					}
				}, true, true, true);
	}


	// 根据对戏ID获取 该对戏的脚本数量及演出总时长
	private void getScriptCountByGroupId(final Long theatreId) {
		Network_FindGroupScriptCount_Request request = new Network_FindGroupScriptCount_Request();
		request.setTheatreId(theatreId);
		RequestManager.getInstance().requestListDataByPost(getContext(), request,
				Entity_TheatreScript.class, new RequestManager.IResponseResultCallBack() {
					@Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
						// The data is read as a JSON object: maxOrderNo is used as the scene
						// count, and totalDuration must be a numeric string of seconds.
						JSONObject jsonObject = JSON.parseObject(responseJsonModel.getData().toString());
						if (jsonObject != null) {
							redrawCountAndLength(jsonObject.getString("maxOrderNo"),
									Long.parseLong(jsonObject.getString("totalDuration")));
						}
					}

					@Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
					}

					@Override
                    public void onTimeOut() {
						clearLoadingStatus();
					}
				}, true, true, true);
	}

    // 获取剧本详情
    private void getPlayByGroupId(long playId) {
        LogManager.i("getPlayByGroupId");
        Network_FindGroupPlayByGroupId_Request request = new Network_FindGroupPlayByGroupId_Request();
        request.setPlayId(playId);
        // Fetched with GET; on failure or timeout curGroupPlay keeps its previous value.
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Play.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
                // The mapped play entity replaces the one taken from the theatre.
                curGroupPlay = (Entity_Play) responserSupport;
                if (mRoleEntityListener!=null){
					mRoleEntityListener.roleEntity(curGroupPlay);
				}
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

	// 添加读脚本消息历史

	private void getAddScriptReadHistory(final Long theatreId, Long theatreScriptId) {
		Network_AddScriptReadHistory_Request request = new Network_AddScriptReadHistory_Request();
		request.setTheatreId(theatreId);
		request.setTheatreScriptId(theatreScriptId);
		RequestManager.getInstance().requestListDataByPost(getContext(), request,
				Entity_TheatreScript.class, new RequestManager.IResponseResultCallBack() {
					@Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
					}

					@Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
						clearLoadingStatus();
					}

					@Override
                    public void onTimeOut() {
						clearLoadingStatus();
					}
				}, true, true, true);
	}

    /**
     * Deletes the script on the server. On success the adapter drops the script, and if the
     * adapter returns a script, the player pauses and that script is played. Failures and timeouts
     * change nothing.
     */
    final void deleteScriptById(final Long theatreId, final Long scriptId) {
        Network_TheatreScriptDelete_Request request = new Network_TheatreScriptDelete_Request();
        request.setTheatreId(theatreId);
        request.setTheatreScriptId(scriptId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Play.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {
                // 提示删除成功
                ToastUtils.toastShortMsg(getContext(), "脚本已删除成功");
                // 删除指定脚本
                Entity_TheatreScript script = scriptRecord_Adapter.removeScript(scriptId);
                if (script != null) {
					artVideoPlayer_groupDetail.pause();
                    playScript(script.getFileUrl(),script.getTheatreScriptId());
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responserSupport, String responseJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

	public void setRoleEntityListener(RoleEntityListener mRoleEntityListener) {
		this.mRoleEntityListener = mRoleEntityListener;
	}


	@Override
	public void docentPia() {
		performanceCallback.onShow(null);
	}

	/**
	 * Callback that receives the play entity from getPlayByGroupId while the list is empty.
	 */
	public interface RoleEntityListener{
		void roleEntity(Entity_Play entity);
	}

}
