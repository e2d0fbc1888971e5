/*
 * Screen where a logged-in user enters a phone number to bind to their account. A text watcher and
 * onResumeData enable the SMS button only when the field holds exactly 11 characters. A tap on
 * that button first passes through InitializationUtils.guideEmpowerLog, then checks login and
 * number format, and then calls findUserByPhoneNum. That lookup leads to getMmsCode, which opens
 * Act_Bind_SMSCode for a result. When that screen returns a login-success code, onActivityResult
 * runs any LoginCarrier attached to this screen's intent, passes the code back, posts a
 * WechatEvent and closes.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginCarrier;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByMobile_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatEvent;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import org.greenrobot.eventbus.EventBus;

public class Act_Bind_PhoneNum extends Base_Activity implements View.OnClickListener{

	private EditText edit_login_phoneNum;
	private AppCompatImageView img_login_phoneClear;
	private AppCompatTextView tv_login_requestSMS;
	private AppCompatTextView tv_login_agreement;
	private AppCompatTextView tv_login_statement;
	private AppCompatImageView img_loginBg_goBack;
	private AppCompatTextView tv_login_version;
	/**
	 * Filled from the application's current user only after the SMS button passes the login check;
	 * the lookup callback in findUserByPhoneNum compares against it, and it is null until then.
	 */
	private Entity_User loginUser = null;
	@Override
	protected int getLayoutId() {
		// Uses the login layout; the view IDs looked up in initView come from it.
		return R.layout.act_login;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		UmengStatisticsTools umengStatisticsTools=new UmengStatisticsTools(Act_Bind_PhoneNum.this);
		umengStatisticsTools.sendEvents("Enter_Phone_Page",null);
		img_loginBg_goBack = (AppCompatImageView) findViewById(R.id.img_loginBg_goBack);
		edit_login_phoneNum = (EditText) findViewById(R.id.edit_login_phoneNum);
		img_login_phoneClear = (AppCompatImageView) findViewById(R.id.img_login_phoneClear);
		tv_login_requestSMS = (AppCompatTextView) findViewById(R.id.tv_login_requestSMS);
		tv_login_agreement = (AppCompatTextView) findViewById(R.id.tv_login_serviceAgreement);
		tv_login_statement = (AppCompatTextView) findViewById(R.id.tv_login_statement);
		tv_login_version = (AppCompatTextView) findViewById(R.id.tv_login_version);
		// The field starts empty, so the clear icon and SMS button start in the same state the
		// watcher gives blank text.
		img_login_phoneClear.setVisibility(View.GONE);
		tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
		tv_login_requestSMS.setEnabled(false);
		// Posted to the main thread so the soft keyboard is asked for 100 ms after initView
		// returns, not while the views are still being set up.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SystemUtils.showSoftInputFromWindow(Act_Bind_PhoneNum.this,edit_login_phoneNum);
			}
		},100);
	}

	@Override
	protected void initListener() {
		img_loginBg_goBack.setOnClickListener(this);
		edit_login_phoneNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Only length is checked here: ten digits leave the button disabled, eleven enable
				// it with dark text. The number's format is checked later by isLegalPhoneNum when
				// the button is tapped.
				String phoneNum = edit_login_phoneNum.getText().toString();
				if (StringUtil.isBlank(phoneNum)) {
					img_login_phoneClear.setVisibility(View.GONE);
					tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
					tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
					tv_login_requestSMS.setEnabled(false);
				} else {
					if (phoneNum.length() != 11) {
						img_login_phoneClear.setVisibility(View.VISIBLE);
						tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
						tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
						tv_login_requestSMS.setEnabled(false);
					} else {
						img_login_phoneClear.setVisibility(View.VISIBLE);
						tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
						tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_enable);
						tv_login_requestSMS.setEnabled(true);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}


		});
		img_login_phoneClear.setOnClickListener(this);
		tv_login_requestSMS.setOnClickListener(this);
		tv_login_agreement.setOnClickListener(this);
		tv_login_statement.setOnClickListener(this);
	}

	@Override
	protected void onResumeData() {
		// Repeats the watcher's three states so the button matches whatever text the field holds
		// when the screen is resumed.
		String phoneNum = edit_login_phoneNum.getText()
				.toString();
		if (StringUtil.isBlank(phoneNum)) {
			img_login_phoneClear.setVisibility(View.GONE);
			tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
			tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
			tv_login_requestSMS.setEnabled(false);
		} else {
			if (phoneNum.length() != 11) {
				img_login_phoneClear.setVisibility(View.VISIBLE);
				tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
				tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
				tv_login_requestSMS.setEnabled(false);
			} else {
				img_login_phoneClear.setVisibility(View.VISIBLE);
				tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
				tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_enable);
				tv_login_requestSMS.setEnabled(true);
			}
		}
	}

	@Override
	protected void initData() {
		SystemUtils systemUtils = new SystemUtils(Act_Bind_PhoneNum.this);
		String currentVersion = systemUtils.getAppVersionName();
		// The label shows "当前版本：" followed by the app's version name.
		tv_login_version.setText("当前版本："+currentVersion);
		edit_login_phoneNum.requestFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_loginBg_goBack:
				// Tells the caller the binding was given up before this screen closes.
				setResult(ParamWarehouse.INTENT_ResultCode_GiveUp);
				finish();
				break;
			case R.id.img_login_phoneClear:
				// Clearing the field fires the watcher, which hides this icon again and disables
				// the SMS button.
				edit_login_phoneNum.setText("");
				break;
			case R.id.tv_login_requestSMS:
				// onSuccess and onEmpty run the same steps: set the first-startup flag, require a
				// logged-in user, then validate and look up the number. onFail is empty, so the
				// tap does nothing when that path is taken.
				InitializationUtils.guideEmpowerLog(Act_Bind_PhoneNum.this, new InitializationUtils.EmpowerListener() {
					@Override
					public void onSuccess() {
						SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
						LogManager.i("授权成功");
						if (!VCApplication.getInstance().isHasLogin()) {
							// No request is made without a logged-in user; the typed number is
							// kept.
							ToastUtil.toastLongMessage("请先登录后再继续进行绑定操作");
							return;
						} else {
							loginUser = VCApplication.getInstance().getUserEntity();
							String phoneNumStr = edit_login_phoneNum.getText().toString();
							if (StringUtil.isBlank(phoneNumStr)) {
								ToastUtils.toastLongMsg(getContext(), "请输入您的手机号码~");
								// A blank or badly formed number is cleared, which also disables
								// the button again through the watcher.
								edit_login_phoneNum.setText("");
								return;
							} else {
								boolean isLegalPhoneNum = StringUtil.isLegalPhoneNum(phoneNumStr);
								if (isLegalPhoneNum) {
									findUserByPhoneNum(phoneNumStr);
								} else {
									ToastUtils.toastLongMsg(getContext(), "请输入正确的手机号后再次尝试~");
									edit_login_phoneNum.setText("");
									return;
								}
							}
						}
					}

					@Override
					public void onEmpty() {
						SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
						if (!VCApplication.getInstance().isHasLogin()) {
							ToastUtil.toastLongMessage("请先登录后再继续进行绑定操作");
							return;
						} else {
							loginUser = VCApplication.getInstance().getUserEntity();
							String phoneNumStr = edit_login_phoneNum.getText().toString();
							if (StringUtil.isBlank(phoneNumStr)) {
								ToastUtils.toastLongMsg(getContext(), "请输入您的手机号码~");
								edit_login_phoneNum.setText("");
								return;
							} else {
								boolean isLegalPhoneNum = StringUtil.isLegalPhoneNum(phoneNumStr);
								if (isLegalPhoneNum) {
									findUserByPhoneNum(phoneNumStr);
								} else {
									ToastUtils.toastLongMsg(getContext(), "请输入正确的手机号后再次尝试~");
									edit_login_phoneNum.setText("");
									return;
								}
							}
						}
					}

					@Override
					public void onFail() {
					}
				});
				break;
			case R.id.tv_login_serviceAgreement:
				new Unified_WebView_Util(getContext())
						.loadWapUrl("《用户服务协议》", "http://info.app-host.example/no1.html");
				break;
			case R.id.tv_login_statement:
				new Unified_WebView_Util(getContext())
						.loadWapUrl("《隐私声明》", "http://info.app-host.example/newfile525.html");
				break;
			default:
				break;
		}
	}

	/**
	 * 根据手机号查找用户是否已经存在
	 **/
	private void findUserByPhoneNum(final String phoneNumStr) {
		Network_FindUserMainByMobile_Request request = new Network_FindUserMainByMobile_Request();
		// The number is sent in its encoded form, not as plain text.
		request.setMobile(EncryptDecryptUtils.encode(phoneNumStr));//手机号码传输加密
		RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
				Entity_User findUser = (Entity_User) responseSupport;
				// A null result or a user ID of zero or less counts as no existing account, so an
				// SMS code is requested.
				if (findUser != null && findUser.getUserId() > 0) {
					if (loginUser != null && findUser.getUserId() == loginUser.getUserId()) {
						ToastUtil.toastLongMessage("当前手机号"+phoneNumStr+"已被注册，请更换手机号~");
					} else {
						getMmsCode(phoneNumStr);
					}
				} else {
					getMmsCode(phoneNumStr);
				}
			}

			// On failure or timeout, neither this callback nor onTimeOut does anything, so no code
			// is requested and the screen stays as it is.
			@Override
			public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
			}

			@Override
			public void onTimeOut() {

			}
		},true,true);
	}

	private void getMmsCode(final String phoneNumStr){
		Network_SMSCode_Request request = new Network_SMSCode_Request();
		// Uses the same encoding as the lookup; the parsed response is only logged, and success
		// alone moves the flow on.
		request.setMobile(EncryptDecryptUtils.encode(phoneNumStr));
		RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
				LogManager.d("SMS responseJson ::: "+responseJson);
				BaseIntent_CarryData intentData = new BaseIntent_CarryData();
				intentData.setPhoneNum(phoneNumStr);
				// Only the raw number is carried to the code screen; this screen stays under it
				// for its result.
				IntentData.startNewActivityForResult(getContext(), Act_Bind_SMSCode.class, intentData);
			}

			@Override
			public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
			}

			@Override
			public void onTimeOut() {
			}
		},true,true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login-success code is handled; any other result from the code screen leaves
		// this screen open for another try.
		if(resultCode == ParamWarehouse.INTENT_ResultCode_LoginSuccess){
			// The carrier is read from the intent that started this screen, not from the returned
			// data, and is invoked with this activity only if the starter attached one under that
			// key.
			LoginCarrier loginCarrier = (LoginCarrier) getIntent().getParcelableExtra("API.loginInterceptorInvoker");
			//登录成功回调
			if (loginCarrier != null) {
				loginCarrier.invoke(Act_Bind_PhoneNum.this);
			}
			// Passes the same success code on to whoever started this screen.
			setResult(resultCode);
			// A WechatEvent with its weChat value set to 1 goes to default EventBus subscribers
			// before the screen finishes.
			WechatEvent wechatEvent = new WechatEvent();
			wechatEvent.setWeChat(1);
			EventBus.getDefault().post(wechatEvent);
			finish();
		}
	}

	@Override
	protected void getCurrentIntent() {

    }
}
