/*
 * Decides at launch whether to open the main game screen or a screen shown when no SIM card is
 * found. onCreate stores the activity in a static field and then calls getSever. getSever reads
 * the ICCID, IMSI and SIM state, and on a worker thread either starts the game directly or asks a
 * remote rule endpoint first. Both navigation helpers act on that static instance and finish it,
 * so the assignment in onCreate must come before getSever. loadJson separately parses a classpath
 * resource into a static JSONObject.
 */
package app.Sen.zpaopao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FirstActivity extends Activity {
	public static final String APPID = "n9";
	public static String APPKEY ="";
	public static String SERVER = "203.0.113.10:10051";	// the game's server, host:port
	
	public  static FirstActivity instance;
	/**
	 * Set only by a successful loadJson; when parsing fails it keeps its previous value.
	 */
	private static JSONObject jsonObj = null;
	
	/**
	 * Stores this activity in the static instance before starting the check, because startGame and
	 * startNoCardActivity navigate through that field from the worker thread.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		getSever(this,APPID,Zpaopao.APPKEY);
	}
	
	/**
	 * Starts the next screen from the stored instance and finishes it, so the back key does not
	 * return to this check.
	 */
	public static void startGame(){
		Intent localIntent = new Intent(instance, Zpaopao.class);
		instance.startActivity(localIntent);
		instance.finish();
	}
	
	//没卡时跳转的界面
	public static void startNoCardActivity() {
		Intent localIntent = new Intent(instance, NoCardActivity.class);
		instance.startActivity(localIntent);
		instance.finish();
	}
	
	public static void getSever(Activity activity, final String appId, final String appKey) {
		
		// Read on the calling thread before the worker starts; they are final so the anonymous
		// thread can capture them.
		final String iccid=getIccid(activity);
		final String imsi=getIMSI(activity);
	    final TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

		new Thread() {
			public void run() {
				Log.e("getSever", "*************"+tm.getSimState());
				Log.e("getSever", "*************"+tm.getSimState());
				Log.e("getSever", "*************iccid:"+iccid);
				Log.e("getSever", "*************imsi:"+imsi);
		       // This switch only logs the state; the decision below calls getSimState again.
		       switch (tm.getSimState()) {
		        case TelephonyManager.SIM_STATE_UNKNOWN:
		        	Log.e("getSever", "*************\u93c8\ue046\u7161\u9418\u8235?");
		            break;
		        case TelephonyManager.SIM_STATE_ABSENT:
		        	Log.e("getSever", "*************\u93c3\u72b2\u5d31");
		            break;
		        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
		        	Log.e("getSever", "*************\u95c7?\ue6e6PIN\u7459\uff49\u6523");
		            break;
		        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
		        	Log.e("getSever", "*************\u95c7?\ue6e6PUK\u7459\uff49\u6523");
		            break;
		        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
		        	Log.e("getSever", "*************\u95c7?\ue6e6NetworkPIN\u7459\uff49\u6523");
		            break;
		        case TelephonyManager.SIM_STATE_READY:
		        	Log.e("getSever", "*************\u9479\ue21a\u30bd");
		            break;
		        default:
		            break;
		        }
		       
		       // A card counts as present if either identifier is longer than 11 characters, or
		       // the state is neither absent nor unknown. For example, a 20-character ICCID starts
		       // the game without a network call even when the state reads unknown. The server is
		       // consulted only when all three tests fail.
		       if((iccid!=null&&iccid.length()>11)||(imsi!=null&&imsi.length()>11)||(tm.getSimState()!=TelephonyManager.SIM_STATE_ABSENT&&tm.getSimState()!=TelephonyManager.SIM_STATE_UNKNOWN))
		       {
					startGame();
		       }
		       else
		       {
				StringBuffer response = new StringBuffer();
				try {
					// Sends appId as gameId and appKey as qudaoId in the query string.
					String ruleUrl = "http://" + SERVER + "/gamePay2/common/interface/timing_rule_shownew.php?gameId="
							+ appId + "&qudaoId=" + appKey;
					Log.i("_url:", "*************" + ruleUrl);
					URL url = new URL(ruleUrl);
					HttpURLConnection urlcon = (HttpURLConnection) url
							.openConnection();
					urlcon.setConnectTimeout(10000);	// a server that never answers ends in IOException
					urlcon.setReadTimeout(10000);
					urlcon.connect();
					InputStream is = urlcon.getInputStream();
					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(is));
					String l = null;
					// Lines are joined without their line breaks, so the length checked below
					// counts only visible characters.
					while ((l = buffer.readLine()) != null) {
						response.append(l);
					}
					buffer.close();
					urlcon.disconnect();
					System.out.println(response.toString());
					String str = response.toString();

					Log.i("activityOpen = Len = :", "*************" + str.length());

					// 返回内容过长或过短时直接进入游戏
					if(str.length()>=4 || str.length()<2){
						startGame();
						return;
					}
					
					// Takes the second character. For the reply "[2]" it is "2", which opens the
					// no-card screen; any other character falls through to startGame below.
					String stt = str.substring(1, 2);
					Log.i("activityOpen:", "*************" + stt);

					if (stt.equals("2")) {
						startNoCardActivity();
						return;
					}
					
				} catch (IOException e1) {
					System.out.println(e1);
				}
				startGame();
				return;
		       }
		       	
			}
		}.start();
	}
	
	
	/**
	 * May return null, which the null check in getSever allows for.
	 */
	public static final String getIccid(Context ctx){
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimSerialNumber();
	}
	public static final String getIMSI(Context ctx){
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}
	
	/**
	 * Loads the named resource through the class loader of context's class, not from assets. It
	 * returns true only when the text parsed as a JSON object, now held in jsonObj; a missing
	 * resource, a read error or invalid JSON returns false.
	 */
	public static boolean loadJson(String fileName, Context context) {
		boolean result = false;
		InputStream fs = context.getClass().getClassLoader().getResourceAsStream(fileName);
		Log.i("JsonUtils", "1 == " + fs);
		if (fs == null) {
			Log.v("log", "failed to find resource file(" + fileName + "}");
			return result;
		}
		StringBuilder str = new StringBuilder();

		BufferedReader fstream = new BufferedReader(new InputStreamReader(fs));
		Log.i("JsonUtils", "2 == ");
		try {
			// Reads to the end of the file. Lines are joined without newlines.
			String line;
			while ((line = fstream.readLine()) != null) {
				str.append(line);
			}
			fstream.close();
		} catch (IOException e) {
			Log.v("log", "failed to read resource file(" + fileName + ")");
			return result;
		}
		Log.i("JsonUtils", "3 == ");
		try {
			jsonObj = new JSONObject(str.toString());
			result = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	

}
