package com.calnonor.app.ui.homedrama.activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatRecordCollectResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddMemoirs;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_Script_GenerateMemories;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.List;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {

	/**
	 * Values of 0 or less mean there is no game. The requests below then leave the related id
	 * unset.
	 */
	private long avatarAiWorldTaskCompleteGameId;
	private Dialog_Unity_Script_GenerateMemories dialogUnityScriptGenerateMemories = null;

	/**
	 * 创建充值订单
	 * @param tradeType                 充值方式
	 * @param selectProductDiamondList  选中的充值产品
	 * @param dealId                    电量类型，不为空时为自定义支付
	 * @param diamondNumber             交易金额
	 * @param giveMoney                 商品描述中的电量数量
	 */
	private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList,
									Integer dealId, int diamondNumber, int giveMoney) {
		Entity_User entity_user = VCApplication.getInstance().getUserEntity();
		Network_PaymentCreateTempOrder_Request network_orderCreate = new Network_PaymentCreateTempOrder_Request();
		network_orderCreate.setTradeType(tradeType);
		network_orderCreate.setUserId(entity_user.getUserId());
		network_orderCreate.setPlatformType(0);
		// A non-null dealId means a custom payment: the product id is sent as 0, and the type and
		// amount come from the arguments. Otherwise only the selected product's id and diamond
		// count are used, so selectProductDiamondList must be non-null here.
		if (dealId != null) {

			// 自定义支付
			// 商品描述
			network_orderCreate.setGoodsDesc("电量充值：" + giveMoney);

			// 产品ID
			network_orderCreate.setProductDiamondId(0L);

			// 电量类型
			network_orderCreate.setDiamondType(dealId);

			// 交易金额
			network_orderCreate.setAmount(diamondNumber);

		} else {
			// 商品描述
			network_orderCreate.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());

			// 产品ID
			network_orderCreate.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
		}

		RequestManager.getInstance().requestComDataByPost(getContext(), network_orderCreate, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {

				Entity_PaymentOrder order = (Entity_PaymentOrder) response_data;
				if (null != order) {
					// The payment page opens only for a positive order id. A null order, an id of
					// 0 or less, a failure or a timeout all end with nothing shown.
					if (order.getPayOrderId() > 0) {
						Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
						unified_webView_util.initiatePayment(order.getPayOrderId());
					}
				}
			}

			@Override
			public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {
			}

			@Override
			public void onTimeOut() {

			}
		}, false, true, true);


	}

	/**
	 * Returns a new width x height ARGB_8888 bitmap filled with a horizontal fade from fully
	 * transparent at x=0 to opaque black at x=width. For width 100, the pixel at x=50 is roughly
	 * half-alpha black.
	 */
	public static Bitmap createTransparentFadeOutEffect(Bitmap originalBitmap, int width, int height) {
		Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		// CLAMP holds the end colours, so nothing repeats past either edge.
		Shader shader = new LinearGradient(0, 0, width, 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setShader(shader);

		Rect rect = new Rect(0, 0, width, height);
		canvas.drawRect(rect, paint);

		return resultBitmap;
	}


	/**
	 * 回忆录
	 *
	 */
	private void network_addMemoirs(List<String> avatarAiChatHistoryIdList, String title) {
		Network_AddMemoirs network_addMemoirs = new Network_AddMemoirs();
		network_addMemoirs.setDialogIdList(avatarAiChatHistoryIdList);
		network_addMemoirs.setServiceType(1);
		// The service id is attached only for a known game. Otherwise the memoir is sent with the
		// dialog ids alone.
		if (avatarAiWorldTaskCompleteGameId > 0) {
			network_addMemoirs.setServiceId(avatarAiWorldTaskCompleteGameId);
		}
		network_addMemoirs.setIntroduction(title);
		network_addMemoirs.setIsDownload(1);
		network_addMemoirs.setIsFind(1);

		RequestManager.getInstance().requestComDataByPost(this, network_addMemoirs, AvatarAiChatRecordCollectResponse.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {
				// The success toast shows even when the dialog was never created or is already
				// closed.
				if (dialogUnityScriptGenerateMemories != null && dialogUnityScriptGenerateMemories.isShowing()) {
					dialogUnityScriptGenerateMemories.dismiss();
				}
				ToastUtil.toastLongMessage("分享成功");
			}

			@Override
			public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {

			}

			@Override
			public void onTimeOut() {

			}
		}, true, true, true);
	}

	/**
	 * 举报
	 *
	 */
	private void reportNotify(String type_) {
		Entity_User entity_user = VCApplication.getInstance().getUserEntity();
		Network_SubmitAccusation_Request accusation_request = new Network_SubmitAccusation_Request();
		accusation_request.setRelationType("GameId");
		// The relation id is set only when a game id is known. The relation type is sent either
		// way.
		if (avatarAiWorldTaskCompleteGameId > 0) {
			accusation_request.setRelationId(avatarAiWorldTaskCompleteGameId);
		}
		accusation_request.setContent(type_);
		// Falls back to user id 0 when no user entity is available.
		accusation_request.setUserId(entity_user != null ? entity_user.getUserId() : 0L);
		accusation_request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

		RequestManager.getInstance().requestComDataByGet(getContext(), accusation_request,
				Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
					@Override
					public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {
						ToastUtil.toastLongMessage("已举报，感谢您的反馈");
					}

					@Override
					public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {

					}

					@Override
					public void onTimeOut() {

					}
				}, true, true);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_unity_map_dialog_ue;
	}


}
