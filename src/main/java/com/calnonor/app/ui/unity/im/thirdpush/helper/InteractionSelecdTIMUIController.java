/*
 * Renders a custom chat message as a tappable card and opens a detail screen when the card is
 * tapped. onDraw inflates the card, shows the message text and loads an image from the message's
 * URL. A tap sends a POST request for the item identified by the message's serviceId. When the
 * response parses to a non-null entity, the detail activity starts with that entity, the message's
 * postsposition and a flag to wake the input box.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;

public class InteractionSelecdTIMUIController {

	public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position,
			MessageLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo info, Activity context){
		// Inflated without a root view; addMessageContentView then places it inside the message
		// item.
		View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.interaction_dubing_layout, null, false);
		parent.addMessageContentView(view);
		TextView tv_title = view.findViewById(R.id.tv_title);
		TextView chat_time_tv = view.findViewById(R.id.chat_time_tv);
		View_SimpleRoundImageView img_url = view.findViewById(R.id.img_url);
		// Concatenating with an empty string shows the text "null" when data.text is null, where
		// passing null straight to setText would show nothing.
		tv_title.setText("" + data.text);
		// The default head icon appears both while the image loads and when the load fails,
		// including for a null URL.
		Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).
				into(img_url);
		RelativeLayout rl_item = view.findViewById(R.id.rl_item);
		chat_time_tv.setText(data.text);
		rl_item.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				// The activity passed to onDraw is the context that both sends the request and
				// starts the detail screen.
				getPostsDetailById(data.serviceId,data.postsposition,context);
			}
		});

	}
	/**请求帖子详情*/
	private static void getPostsDetailById(long postsId, int postsposition, Context context){
		Network_QuestionId_Request request = new Network_QuestionId_Request();
		request.setQuestionId(postsId);
		RequestManager.getInstance().requestComDataByPost(context,request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
				// The response data is written back to JSON and then parsed, which turns whatever
				// object the response holds into an Entity_Vlog.
				Entity_Vlog bean = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
				if (bean != null) {
					BaseIntent_CarryData carryData = new BaseIntent_CarryData();
					carryData.setEntity_vlog(bean);
					LogManager.i("帖子id "+bean.getQuestionId());
					carryData.setPosition(postsposition);
					carryData.setWakeupInputBox(true);
					IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, carryData);
				}
			}

			// Failures and timeouts are ignored, so a tap that gets no usable response leaves the
			// user on the chat screen with no message.
			@Override
			public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
			}

			@Override
			public void onTimeOut() {

			}
		},true,false);

	}

}
