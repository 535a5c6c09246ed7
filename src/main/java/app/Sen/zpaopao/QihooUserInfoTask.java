package app.Sen.zpaopao;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the game's server for the player who holds an access token.
 */
public class QihooUserInfoTask {
	private static final String USER_INFO_PATH = "/gamePay2/common/interface/user_info.php";

	private AsyncTask<String, Void, String> mTask;

	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}

	/**
	 * Makes the request off the UI thread, then calls the listener on the UI thread with the
	 * player, or with null when there is no network, or the request failed, was cancelled or
	 * found no player.
	 */
	public void doRequest(Context context, String accessToken, String appKey, final QihooUserInfoListener listener) {
		if (!Utils.isNetAvailable(context)) {
			listener.onGotUserInfo(null);
			return;
		}
		final SdkHttpListener httpListener = new SdkHttpListener() {
			@Override
			public void onResponse(String resp) {
				listener.onGotUserInfo(QihooUserInfo.parseJson(resp));
			}

			@Override
			public void onCancelled() {
				listener.onGotUserInfo(null);
			}
		};
		mTask = new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... urls) {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream is = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					int n;
					while ((n = is.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					is.close();
					return out.toString("UTF-8");
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(String result) {
				httpListener.onResponse(result);
			}

			@Override
			protected void onCancelled() {
				httpListener.onCancelled();
			}
		};
		mTask.execute("http://" + FirstActivity.SERVER + USER_INFO_PATH + "?access_token=" + Uri.encode(accessToken)
				+ "&app_key=" + Uri.encode(appKey));
	}

	/**
	 * Cancels the request under way, if any.
	 */
	public void doCancel() {
		if (mTask != null) {
			mTask.cancel(true);
		}
	}
}
