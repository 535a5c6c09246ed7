/*
 * Hosts a Cocos2d-x game activity that loads the native game library and sends in-game purchases,
 * login and quit through the Matrix SDK or the dcLoader pay call. Game code reaches it through
 * static entry points such as pay, exitGame and Tili, which rely on onCreate having stored this
 * instance in paopao and m_activity. A purchase index from 401 to 410 picks a pay code, product
 * name and price from three parallel maps, and pay results are reported back through
 * PayItem.payEnd. Login runs doSdkLogin, parses the access token, then fetches user info into
 * mQihooUserInfo, which doSdkPay needs while Matrix is online. The flags isAccessTokenValid and
 * isQTValid are reset on each user-info fetch and cleared by certain pay error codes, and doSdkPay
 * refuses online payments while either is false.
 */
package app.Sen.zpaopao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import app.Sen.zpaopao.xw.qihoo.R;

import com.fcool.utils.ServerLink;
import com.fcool.utils.ServerlinkInterface;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.sen.item.PayItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class Zpaopao extends Cocos2dxActivity implements ServerlinkInterface{
	
    private static final String TAG = "AppActivity";
    public static Zpaopao m_activity = null;
    
	static Zpaopao paopao = null;	// 当前对象句柄
	public static final String APPID = "n9";	//应用id
	public static String APPKEY = "548";		//应用 推广码
	public static int buyId = -1;
	public static String orderId = "";
	public static int _price = -1;
	private static int mPayID = -1;
	
	protected static boolean isAccessTokenValid = true;
	protected static boolean isQTValid = true;
	
	static {
		// Runs once when the class loads, so the native library is loaded before the Cocos2d-x
		// base class or any native call needs it.
		System.loadLibrary("cocos2dcpp");
	}
	
	// 定义支付类型
	private static final Map<Integer, String> mmCodeMap = new HashMap<Integer, String>() {
		{
			// Keys 401 to 410 are the purchase indexes the game passes to pay, which does nothing
			// for an index absent here; productNameMap and priceMap are read with the same index.
			put(401, "001");
			put(402, "002");
			put(403, "30000894804403");
			put(404, "003");
			put(405, "30000894804405");
			put(406, "30000894804406");
			put(407, "004");
			put(408, "005");
			put(409, "006");
			put(410, "007");
		}
	};
	
// 定义商品名称
	private static final Map<Integer, String> productNameMap = new HashMap<Integer, String>() {
		{
			// Read by getQihooPay with payIndex as the product name on the pay request; a missing
			// key gives null.
			put(401, "复活");
			put(402, "道具大礼包");
			put(403, "30000894804403");
			put(404, "10个体力");
			put(405, "30000894804405");
			put(406, "30000894804406");
			put(407, "16个体力");
			put(408, "22个体力");
			put(409, "28个体力");
			put(410, "35个体力");
		}
	};
	
	/**
	 * Amounts as text, read by getQihooPayInfo: payIndex 407 gives "1500", and an absent key
	 * becomes the text "null" through String.valueOf.
	 */
	private static final Map<Integer, String> priceMap = new HashMap<Integer, String>() {
		{
			put(401, "800");
			put(402, "1000");
			put(403, "30000894804403");
			put(404, "1000");
			put(405, "30000894804405");
			put(406, "30000894804406");
			put(407, "1500");
			put(408, "2000");
			put(409, "2500");
			put(410, "3000");
		}
	};
	

	protected Intent mIntent = null;
	protected boolean mIsRightToLogin = false;
	/**
	 * Written by both the login and account-switch callbacks from the login result; getUserInfo
	 * sends it to fetch the user's details.
	 */
	protected String mAccessToken = null;
	private boolean mIsInOffline = false;
	/**
	 * Set only by onGotUserInfo with a valid user; checkLoginInfo demands it while Matrix is
	 * online, and getQihooPay takes the user id and name from it.
	 */
	protected QihooUserInfo mQihooUserInfo = null;
	
	/**
	 * Registered with Matrix in onCreate; code 2091 starts a login, 258 an account switch, and any
	 * other code is ignored.
	 */
	public CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
		public void execute(Context context, int functionCode, String paramString)
		{
			// 2091: 登录, 258: 切换账号
			if (functionCode == 2091) {
				try {
					// mIsRightToLogin is set only after getIntent succeeds, so an exception here,
					// such as m_activity still being null, skips the login.
					mIntent = m_activity.getIntent();
					mIsRightToLogin = true;
				} catch (Exception e) {
				}
				
				if (mIsRightToLogin) {
					doSdkLogin(Utils.isScreenLandscape(m_activity));
				}
			}else if(functionCode==258){
				doSdkSwitchAccount(getLandscape(context));
			}
		}
	};
	
	private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			// A cancelled or refused switch leaves the current token and user info as they were.
			if (isCancelLogin(data)) {
				return;
			}
			if (data!=null){
				Toast.makeText(m_activity, data, Toast.LENGTH_LONG).show();
			}
			// Unlike mLoginCallback, this keeps the old mQihooUserInfo until getUserInfo delivers
			// a new valid user.
			mAccessToken = parseAccessTokenFromLoginResult(data);

			if (!TextUtils.isEmpty(mAccessToken)) {				
				getUserInfo();
				
			} else {
				Toast.makeText(m_activity, "get access_token failed!", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	private IDispatcherCallback mLoginCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			if (isCancelLogin(data)) {
				return;
			}
			
			// Clearing the user first makes checkLoginInfo reject online payments until
			// getUserInfo stores the newly logged-in user.
			mIsInOffline = false;
			//清除登录时获取的用户信息
			mQihooUserInfo = null;
			
			mAccessToken = parseAccessTokenFromLoginResult(data);
			
			if (!TextUtils.isEmpty(mAccessToken)) {

				Toast.makeText(m_activity, "去获取 mAccessToken", Toast.LENGTH_LONG).show();
				getUserInfo();
			} else {
				Toast.makeText(m_activity, "get access_token failed!", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			// SDK调用完成以后，会返回一个JSON字符串，其中包含了error_code
			// 0表示成功
			// 1表示用户取消
			// -1表示支付失败
			// -2 表示正在支付
			// 其他表示支付异常
			if (TextUtils.isEmpty(data)) {
				//data为空，说明由于某种原因，支付未成功
			} else {
				// Stays false only when the text is not valid JSON, which leads to the format
				// error toast below.
				boolean isCallbackParseOk = false;
				
				try {
					JSONObject json = new JSONObject(data);
					int errorCode = json.optInt("error_code");
					
					isCallbackParseOk = true;
					
					// Every branch reports to PayItem.payEnd with 1 for success and 2 otherwise;
					// only codes 0, 1 and -1 reset buyId.
					switch (errorCode) {
					case 0:
						PayItem.payEnd(0, 1);
						buyId = -1; 
						Toast.makeText(m_activity, "支付成功", Toast.LENGTH_SHORT).show();
						break;
					case 1:
						PayItem.payEnd(0, 2);
						buyId = -1; 
						Toast.makeText(m_activity, "支付取消", Toast.LENGTH_SHORT).show();
						break;
					case -1:
						PayItem.payEnd(0, 2);
						buyId = -1; 
						Toast.makeText(m_activity, "支付失败", Toast.LENGTH_SHORT).show();
						break;
					// This code and 4010201 clear a validity flag, so doSdkPay refuses online
					// payments until the next getUserInfo sets both flags back to true.
					case 4009911:
						PayItem.payEnd(0, 2);
						isQTValid = false;
						Toast.makeText(m_activity, "登录状态已失效，引导用户重新登录", Toast.LENGTH_SHORT).show();
						break;
					case 4010201:
						PayItem.payEnd(0, 2);
						isAccessTokenValid = false;
						Toast.makeText(m_activity, "登录状态已失效，引导用户重新登录", Toast.LENGTH_SHORT).show();
						break;
					default:
						PayItem.payEnd(0, 2);
						break;
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				if (!isCallbackParseOk) {
					Toast.makeText(m_activity, "数据格式异常", Toast.LENGTH_LONG).show();
				}
			}		
		}
	};
	
	private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) {
			try {
				JSONObject json = new JSONObject(data);
				// which is -1 when absent; 0 keeps the game running, while -1 falls through to
				// default, so it and any other value finish the activity and end the process.
				int which = json.optInt("which", -1);
				json.optString("label");
				
				switch (which) {
				case 0:
					Toast.makeText(m_activity, "取消退出", Toast.LENGTH_SHORT).show();
					break;
				case -1:

				default:
					
					m_activity.finish();
					System.exit(0);
					break;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}		
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化支付类
		super.onCreate(savedInstanceState);
		
		PayItem.GetInstance().init(this);
		// Static entry points such as pay, makeToast and exitGame go through these handles, so
		// they must not be called before onCreate has run.
		paopao = this;
		
		m_activity = this;
		

		// Lets Matrix call mSDKCallback for login and account-switch requests.
		Matrix.setActivity(this, this.mSDKCallback, false);
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				timer.cancel();	// ends the timer's thread
			}
		};
		// One-shot task after 1000 ms whose only action is to cancel its own timer.
		timer.schedule(task, 1000);
	}

	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// PayItem gets each lifecycle event after the base class has handled it.
		PayItem.GetInstance().onResume();
	}

	/**
	 * 暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
		PayItem.GetInstance().onPause();
	}

		/** 进入应用屏幕常亮 **/
		@Override
		protected void onStart() {
				super.onStart();
				// The screen stays on only while the activity is visible; onStop clears the same
				// flag.
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		/** 推出应用取消屏幕常亮 **/
		@Override
		protected void onStop() {
				super.onStop();
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
		}

	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		PayItem.GetInstance().onDestroy();
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Sizes are red, green, blue, alpha, depth and stencil: a 16-bit RGB565 colour buffer
		// without alpha, 16-bit depth and 8-bit stencil.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	/*
	 * 支付入口
	 */
	private static void pay(final int idx) {
		// Stored before the check so getQihooPayInfo and getQihooPay later read the same index for
		// price and product name.
		payIndex = idx;
		if (mmCodeMap.get(idx) != null) {
			
			// Operator "2" sends the map's pay code to the dcLoader pay call on the UI thread; any
			// other value goes to doSdkPay with landscape true and function code 1025, so pay(404)
			// there asks for "1000".
			if (ServerLink.operatorType.equals("2")) {
				try {
					paopao.runOnUiThread(new Runnable() {
			            @Override
			            public void run() {
			            	String payCodeString = mmCodeMap.get(idx);
			            	com.unicom.dcLoader.Utils.getInstances().pay(paopao, payCodeString, offLineListener);
			            }
			        });
				} catch (Exception e) { 
					e.printStackTrace();
				}
			} else {
				paopao.doSdkPay(paopao.mQihooUserInfo, true, 1025);
			}
		} 
	}
	
	/**
	 * resultCode 1 reports success to PayItem.payEnd; 2, 3 and any other code report 2, the same
	 * failure value mPayCallback uses, and makeToast posts each message to the UI thread.
	 */
	private static com.unicom.dcLoader.Utils.UnipayPayResultListener offLineListener = new com.unicom.dcLoader.Utils.UnipayPayResultListener() {
        public void PayResult(String payCode, int resultCode, int extraCode, String message) {
            switch (resultCode) {
                case 1://支付成功
					PayItem.payEnd(0, 1);					
					makeToast("支付成功");
                    break;
                case 2://支付失败
                	PayItem.payEnd(0, 2);
                    makeToast("支付失败");
                    break;
                case 3://取消支付
                	PayItem.payEnd(0, 2);
                    makeToast("取消支付");       
                    break;
                default:
                	PayItem.payEnd(0, 2);
                    makeToast("支付失败");                  
                    break;
            }
        }
    };

	static void makeToast(final String content) {
		// Posting through runOnUiThread lets game code call this from any thread, since the toast
		// is shown on the UI thread.
		paopao.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(paopao, content, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Each of length characters is drawn from 36 lowercase letters and digits; a length of 0 or
	 * less returns an empty string.
	 */
	private String getRandomString(int length){
		String base="abcdefghijklmnopqrstuvwxyz0123456789";
		Random random=new Random();
		StringBuffer sb=new StringBuffer();
		for(int i=0;i<length;i++){
			int number=random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	public static void exitGame() {
		// The quit dialog is started on the UI thread; its answer arrives in mQuitCallback.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				m_activity.doSdkQuit(false);
				
			}
		});
	}

	@Override
	public void buyFail(String data) {

	}

	@Override
	public void buySuccess(String data) {

	}

	@Override
	public void parseJson(String data) {

	}

	@Override
	public int getPopUpId(int textType, int probability) {
		// Always answers 0 whatever text type and probability are passed.
		return 0;
	}
	
	public static void Tili() {
		makeToast("体力不足");
	}
		
	public static int payIndex = 0;
	
	/**
	 * 切换账号
	 * 
	 * @param landscape
	 */
	protected void doSdkSwitchAccount(boolean landscape) {
		Intent intent = getSwitchAccountIntent(landscape);
		// The new login result comes back to mAccountSwitchCallback.
		Matrix.invokeActivity(m_activity, intent, mAccountSwitchCallback);

			
	}
	
	protected boolean getLandscape(Context context)
	{
		boolean landscape = false;
		// True only for a non-null context while m_activity's current configuration is landscape;
		// the orientation is read from m_activity, not from the context.
		if ((context != null) && (m_activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
			landscape = true;
		}
		return landscape;
	}
	
    private Intent getSwitchAccountIntent(boolean landscape) {
        Intent intent = new Intent(m_activity, Zpaopao.class);
        intent.putExtra("screen_orientation", landscape);
        // 258 is the same code mSDKCallback maps to an account switch.
        intent.putExtra("function_code", 258);
        return intent;
    }
	/**
	 * 登录
	 * 
	 * @param landscape
	 */
	protected void doSdkLogin(boolean landscape) {
		// Marks the session as online before the result arrives; mLoginCallback sets it again on
		// success.
		mIsInOffline = false;
		
		Intent intent = getLoginIntent(landscape);
		Matrix.execute(m_activity, intent, mLoginCallback);
	}
	
	private boolean isCancelLogin(String resultStr) {
		// Returns true, after showing the raw text, when the result's errno is -1; null input or
		// non-JSON text returns false, so the caller goes on to parse the token.
		if (resultStr != null) {
			try {
				JSONObject json = new JSONObject(resultStr);
				int errno = json.optInt("errno", -1);
				
				if (-1 == errno) {
					Toast.makeText(m_activity, resultStr, Toast.LENGTH_LONG).show();
					return true;
				}
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	private Intent getLoginIntent(boolean landscape) {
		Intent intent = new Intent(m_activity, Zpaopao.class);
		intent.putExtra("screen_orientation", landscape);
		// 257 tells Matrix to show the login screen; the result goes to mLoginCallback.
		intent.putExtra("function_code", 257);
		return intent;
	}
	private void getUserInfo() {
		// Each new token makes both validity flags true again, undoing a block set by an earlier
		// pay error.
		isAccessTokenValid = true;
		isQTValid = true;
		final QihooUserInfoTask userInfoTask = QihooUserInfoTask.newInstance();
		// Cancelling the progress dialog also cancels the pending user-info request.
		final ProgressDialog progress = ProgressUtil.show(m_activity, R.string.get_user_title, R.string.get_user_message, new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (userInfoTask != null) {
							userInfoTask.doCancel();
						}
					}
				});
		
		// The listener dismisses the dialog before checking the result, so it closes on failure
		// too.
		userInfoTask.doRequest(m_activity, mAccessToken, Matrix.getAppKey(m_activity),
				new QihooUserInfoListener() {
					public void onGotUserInfo(QihooUserInfo userInfo) {
						if (progress != null) {
							progress.dismiss();
						}						
						if (userInfo != null && userInfo.isValid()) {
							Zpaopao.this.onGotUserInfo(userInfo);
							Toast.makeText(m_activity, "从应用服务器获取用户信息成功", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(m_activity, "从应用服务器获取用户信息失败", Toast.LENGTH_LONG).show();
						}
					}
				});
	}
	/**
	 * 登录成功后，获取用户信息
	 * 
	 * @param userInfo
	 */
	public void onGotUserInfo(QihooUserInfo userInfo) {
		// Only a non-null user that isValid replaces the stored user; an invalid one leaves the
		// previous value.
		if (userInfo != null && userInfo.isValid()){
			mQihooUserInfo = userInfo;
			//提示登录成功
			Toast.makeText(m_activity, "获取账号信息成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(m_activity, "获取账号信息错误", Toast.LENGTH_SHORT).show();
		}
	}
	
	private String parseAccessTokenFromLoginResult(String data) {		
	    String accessToken = null;
		try {
			JSONObject json = new JSONObject(data);
			// Expects an object whose data member holds access_token; a missing member, non-JSON
			// or null input is caught and yields null, which both login callbacks treat as
			// failure.
			JSONObject obj = json.getJSONObject("data");
			accessToken = obj.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	    return accessToken;
	}
	
	/**
	 * 调用SDK的支付功能
	 * 
	 * @param landscape
	 */
	protected void doSdkPay(QihooUserInfo userInfo, boolean landscape,
			int functionCode) {
		boolean ret = checkLoginInfo(userInfo);
		
		if (!ret) {
			return;
		}
		//测试AccessToken是否有效
		if (Matrix.isOnline()) {
			
			if (!isAccessTokenValid) {
				Toast.makeText(m_activity, "isAccessTokenValid 无效", Toast.LENGTH_SHORT).show();
				return;
			}
			
			if (!isQTValid) {
				Toast.makeText(m_activity, "isQTValid 无效", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		boolean isFixed = false;
			// Price and product name come from payIndex, so pay must have set it first.
			QihooPayInfo payInfo = getQihooPayInfo(isFixed, functionCode);
			Intent intent = getPayIntent(landscape, payInfo, functionCode);
		intent.putExtra("function_code", functionCode);
			// The outcome is delivered to mPayCallback as JSON with an error_code.
			Matrix.invokeActivity(m_activity, intent, mPayCallback);
	}
	
	private boolean checkLoginInfo(QihooUserInfo userInfo) {
		// Offline always passes; online requires a user that isValid, which exists only after a
		// successful getUserInfo.
		if ((!Matrix.isOnline()) || ((userInfo != null) && (userInfo.isValid())))
			return true; 
		
		Toast.makeText(m_activity, "需要登录才能执行此操作", Toast.LENGTH_SHORT).show();
		return false;
	}
	
	protected QihooPayInfo getQihooPayInfo(boolean defaultValue,
			int functionCode) {

			String amount = String.valueOf(priceMap.get(payIndex));
			return getQihooPay(amount);
	}
	
	private QihooPayInfo getQihooPay(String moneyAmount) {
		
		String qihooUserId = null;
		
		// Without user info the Qihoo user id stays null and the app user id and name below become
		// empty text.
		if (mQihooUserInfo != null) {
			qihooUserId = mQihooUserInfo.getId();
		}
		
		QihooPayInfo qihooPay = new QihooPayInfo();
		qihooPay.setQihooUserId(qihooUserId);
		qihooPay.setMoneyAmount(moneyAmount);
		qihooPay.setExchangeRate("1");
		
		qihooPay.setProductName(productNameMap.get(payIndex));
		// Sent as text, so -1 becomes "-1".
		qihooPay.setProductId(""+mPayID);
		
		qihooPay.setNotifyUri("http://mgame.360.cn/gamecp/status");

		qihooPay.setAppName(m_activity.getString(R.string.app_name));
		if (mQihooUserInfo != null && mQihooUserInfo.getName() != null) {
			qihooPay.setAppUserName(mQihooUserInfo.getName());
		} else {
			qihooPay.setAppUserName("");
		}
		
		if (mQihooUserInfo != null && mQihooUserInfo.getId() != null) {
			qihooPay.setAppUserId(mQihooUserInfo.getId());
		} else {
			qihooPay.setAppUserId("");
		}
		
		qihooPay.setAppExt1("");
		qihooPay.setAppExt2("");
		
		qihooPay.setAppOrderId("");

		return qihooPay;
	}
	
	protected Intent getPayIntent(boolean landscape,
			QihooPayInfo payInfo, int functionCode) {
		// Copies the pay fields into Intent extras under the key names passed to Matrix.
		Bundle bundle = new Bundle();
		
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putString("qihoo_user_id", payInfo.getQihooUserId());
		bundle.putString("amount", payInfo.getMoneyAmount());			
		bundle.putString("product_name", payInfo.getProductName());	
		bundle.putString("product_id", payInfo.getProductId());
		bundle.putString("app_name", payInfo.getAppName());
		bundle.putString("app_user_name", payInfo.getAppUserName());
		bundle.putString("app_user_id", payInfo.getAppUserId());
		bundle.putInt("function_code", functionCode);

		bundle.putString("ROLE_USERPARTY", "幽灵大师");
		
		Intent intent = new Intent(m_activity, Zpaopao.class);
		intent.putExtras(bundle);
		return intent;
	}
	
    private String GetString(int ids) {
        // Returns the decimal text of the number, so 7 gives "7".
        String p = String.valueOf(ids);
        return p;
    }
	
	/**
	 * 调用SDK的退出功能
	 * 
	 * @param landscape: 用来标识开发者游戏是否是横屏. true 横屏，false 竖屏。
	 */
	protected void doSdkQuit(boolean landscape) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		
		//自定义界面背景
		String bgstr = "";
		bundle.putString("ui_background_pictrue", bgstr);
		
		// 2050 marks this Intent as a quit request; mQuitCallback decides from the returned which
		// value whether to exit.
		bundle.putInt("function_code", 2050);
		
		Intent intent = new Intent(m_activity, Zpaopao.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(m_activity, intent, mQuitCallback);
	}
	

}
