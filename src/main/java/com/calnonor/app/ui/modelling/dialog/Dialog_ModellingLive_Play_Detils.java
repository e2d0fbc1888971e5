/*
 * Shows one play's details in a full-width dialog at the bottom of the screen. It requests the
 * play by its id, turns the response into titled sections chosen by the play's room type, and
 * lists them vertically. The back image closes the dialog, and the use text passes the current
 * play to the registered callback before closing. The play field is shared state: the constructor
 * sets it, a successful response replaces it, and the use click reads whichever value it holds at
 * that moment.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.PlayContentBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGetPlay;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_ModellingPlayTabList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dialog_ModellingLive_Play_Detils extends Base_Dialog implements View.OnClickListener {
	/**
	 * Kept for inflating the layout, reading display metrics, building the adapter and sending the
	 * request.
	 */
	private final Context mCtx;

	private AppCompatTextView  dialog_tv_details_use,dialog_tv_details_PlayName;
	//返回
	private AppCompatImageView dialog_img_back;
	private RecyclerView dialog_rec_playContentList;
	/**
	 * Section titles in display order. Each title is matched by string in the building loop to
	 * choose which play fields fill its bean, so a title with no matching branch gives a bean with
	 * no title or content.
	 */
	private final List<String> tabList = new ArrayList<>();
	/**
	 * One bean per title in tabList, in the same order, handed to the adapter.
	 */
	private final List<PlayContentBean> playContentBeans = new ArrayList<>();
	/**
	 * Not final because a successful response replaces it with the server's copy.
	 */
	private Entity_ModellingLive_NewPlay live_taibenPlay;

	private Adapter_Dialog_ModellingPlayTabList adapterDialogPlayTabList;

	public Dialog_ModellingLive_Play_Detils(Context context, Entity_ModellingLive_NewPlay live_taibenPlay) {
		super(context, R.style.dialog_Translucent);
		this.live_taibenPlay = live_taibenPlay;
		mCtx = context;

	}

	@Override
	protected void setContentLayout() {
		// The layout is inflated with no parent, so the window attributes set below decide the
		// dialog's size and position.
		setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_play_detils, null));
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
		// A factor of 1.0 makes the width equal to the screen width, so a 1080-pixel-wide screen
		// gives a 1080-pixel-wide dialog.
		params.width = (int) (metrics.widthPixels * 1.0);
		window.setAttributes(params);
		window.setWindowAnimations(R.style.myStyle);
		// The transparent window background leaves only the inflated layout visible.
		window.setBackgroundDrawableResource(R.color.transparent);
		setCancelable(true);
	}

	@Override
	protected void initView() {
		dialog_img_back = findViewById(R.id.dialog_img_back);
		dialog_tv_details_use = findViewById(R.id.dialog_tv_details_use);
		dialog_tv_details_PlayName = findViewById(R.id.dialog_tv_details_PlayName);
		//tab列表集合
		dialog_rec_playContentList = findViewById(R.id.dialog_rec_playContentList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		dialog_rec_playContentList.setLayoutManager(layoutManager);
		// The adapter starts empty and is filled only when the request succeeds.
		adapterDialogPlayTabList = new Adapter_Dialog_ModellingPlayTabList(mCtx);
		dialog_rec_playContentList.setAdapter(adapterDialogPlayTabList);
	}

	@Override
	protected void initData() {
		// The response handler writes to the name view and the adapter, so initView must have run
		// before the response arrives.
		network_getPlay();
	}

	@Override
	protected void initListener() {
		dialog_img_back.setOnClickListener(this);
		dialog_tv_details_use.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.dialog_img_back) {
			dismiss();
		} else if (id == R.id.dialog_tv_details_use) {
			// The callback is optional; the dialog dismisses whether or not one was registered.
			if(callback !=null){
				callback.onCenterClick(live_taibenPlay);
			}
			dismiss();
		}
	}

	public interface OnSelectCompletedCallback {
		void onCompleted(int categoryX, long startTime, List<Long> roomTags, String totalTime, String name, String introduction, long coverImg);
		void  onCenterClick(Entity_ModellingLive_NewPlay livePlay);
	}


	private OnSelectCompletedCallback callback;

	/**
	 * Returns this so the callback can be set in the same expression that builds the dialog.
	 */
	public Dialog_ModellingLive_Play_Detils setSelectedCallback(OnSelectCompletedCallback callback) {
		this.callback = callback;
		return this;
	}


	private void network_getPlay() {
		Network_ModellingGetPlay networkApp_getPlay = new Network_ModellingGetPlay();
		// The request carries only the id of the play passed in, so the constructor argument must
		// not be null.
		networkApp_getPlay.setAvatarLiveRoomPlayId(live_taibenPlay.getAvatarLiveRoomPlayId());
		RequestManager.getInstance().requestComDataByGet(mCtx, networkApp_getPlay, Entity_ModellingLive_NewPlay.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel respModel, Object responseSupport, String allResult) {
				// The server's copy replaces the play passed in, so the use button later hands on
				// this copy; a null response keeps the play passed in and leaves the list empty.
				if(responseSupport !=null){
					live_taibenPlay = (Entity_ModellingLive_NewPlay) responseSupport;
					dialog_tv_details_PlayName.setText(live_taibenPlay.getPlayName());

					// The room type picks the tab set. For example, type 12 with a blank team mode
					// and an empty skill list gives three tabs: 玩法, 目标 and 败者惩罚.
					if(live_taibenPlay.getRoomTypeEx() ==11){
						//配音
						if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
							tabList.add("配音");
						}
					}else if(live_taibenPlay.getRoomTypeEx() ==12){
						if(StringUtil.isNotBlank(live_taibenPlay.getHowPlay())){
							tabList.add("玩法");
						}
						if(StringUtil.isNotBlank(live_taibenPlay.getTermMode())){
							tabList.add("组队方式");
						}
						if(StringUtil.isNotBlank(live_taibenPlay.getTarget())){
							tabList.add("目标");
						}
						if(StringUtil.isNotBlank(live_taibenPlay.getFailurePunish())){
							tabList.add("败者惩罚");
						}
						// The null check comes before size() so a missing skill list adds no tab
						// instead of throwing.
						if(live_taibenPlay.getSkillList() !=null && live_taibenPlay.getSkillList().size()>0 ){
							tabList.add("身份/技能");
						}
					}else  if(live_taibenPlay.getRoomTypeEx() ==13){
						if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
							tabList.add("剧情");
						}
					}else if(live_taibenPlay.getRoomTypeEx() ==14){
						//海龟汤
						if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
							tabList.add("汤面");
						}

						// Added without any check because its text is fixed in this class rather
						// than taken from the play.
						tabList.add("规则");
					}else{
						// Any other room type gets this single tab without checking its content,
						// so the list is never empty after a successful response.
						tabList.add("自由");
					}


					// Each title matches exactly one branch below, so each iteration fills one
					// fresh bean.
					for (int i = 0; i < tabList.size(); i++) {
						PlayContentBean playContentBean = new PlayContentBean();

						if(tabList.get(i).equals("配音")){
							playContentBean.setPlayTitle("配音");
							if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
								playContentBean.setPlayContent(live_taibenPlay.getPlayContent());
								
							}else{
								playContentBean.setPlayContent(live_taibenPlay.getHowPlay());
							}
							
						}

						if(tabList.get(i).equals("玩法")){
							playContentBean.setPlayTitle("玩法");
							playContentBean.setPlayContent(live_taibenPlay.getHowPlay());
						}

						if(tabList.get(i).equals("组队方式")){
							playContentBean.setPlayTitle("组队方式");
							playContentBean.setPlayContent(live_taibenPlay.getTermMode());
						}

						if(tabList.get(i).equals("目标")){
							playContentBean.setPlayTitle("目标");
							playContentBean.setPlayContent(live_taibenPlay.getTarget());
						}

						if(tabList.get(i).equals("败者惩罚")){
							playContentBean.setPlayTitle("败者惩罚");
							playContentBean.setPlayContent(live_taibenPlay.getFailurePunish());
						}

						if(tabList.get(i).equals("身份/技能")){
							playContentBean.setPlayTitle("身份/技能");
							// This section carries the skill list instead of text content.
							playContentBean.setSkillList(live_taibenPlay.getSkillList());
						}

						if(tabList.get(i).equals("剧情")){
							playContentBean.setPlayTitle("剧情");
							if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
								playContentBean.setPlayContent(live_taibenPlay.getPlayContent());
							}else{
								playContentBean.setPlayContent(live_taibenPlay.getHowPlay());
							}

						}

						if(tabList.get(i).equals("汤面")){
							playContentBean.setPlayTitle("汤面");
							playContentBean.setPlayContent(live_taibenPlay.getPlayContent());
						}

						if(tabList.get(i).equals("汤底")){
							playContentBean.setPlayTitle("汤底");
							playContentBean.setPlayContent(live_taibenPlay.getOwnerContent());
						}

						//规则
						if(tabList.get(i).equals("规则")){
							playContentBean.setPlayTitle("规则");
							// Fixed rules text shown for every play of this room type, whatever
							// the server returned.
							playContentBean.setPlayContent("海龟汤是一种逆向推理游戏，房主给出一个不完整的故事，让参与者通过提问，来验证自己对故事缺失部分的猜测，而房主只能用「是」、「不是」、「是也不是」或「不重要」来回答。\n" +
									"玩法：\n" +
									"1、 玩家可以在阅读完汤面后，向房主申请开麦提问，以推理出关键线索，没有上麦的玩家也可以在公屏向房主提问。\n" +
									"2、 房主可以在其他玩家推理出接近的情结后，公布对应的线索；房主也可以在其他玩家进展缓慢时，公布部分线索，推动游戏进程。\n" +
									"3、 当其他玩家推理出汤底或近似情节时，房主可以公布汤底，结束游戏。汤底公布后，房主可把房主位转让给他人，轮流当房主。\n" +
									"4、 游戏可以一直进行到有人猜出答案，也可以在参与者选择放弃猜测之后，由房主给出答案。");
						}


						if(tabList.get(i).equals("自由")){
							playContentBean.setPlayTitle("自由");
							// This tab is added without checking content, so a blank play content
							// falls back to the how-to-play text.
							if(StringUtil.isNotBlank(live_taibenPlay.getPlayContent())){
								playContentBean.setPlayContent(live_taibenPlay.getPlayContent());

							}else{
								playContentBean.setPlayContent(live_taibenPlay.getHowPlay());
							}

						}
						// Beans are added in the order of tabList, which keeps the display order
						// set by the room-type branches.
						playContentBeans.add(playContentBean);
					}

					// The adapter receives the play as well as the beans.
					adapterDialogPlayTabList.setData(playContentBeans,live_taibenPlay);

				}
			}

			@Override
			public void onFailure(Response_JsonModel respModel, Object responseSupport, String allResult) {

			}

			@Override
			public void onTimeOut() {

			}
		}, true, true, true);
	}
}
