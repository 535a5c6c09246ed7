package app.Sen.zpaopao;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's info, as the game's server answers it.
 */
public class QihooUserInfo {
	private String id;
	private String name;

	/**
	 * Returns null when the answer is missing, not JSON or holds no player.
	 */
	public static QihooUserInfo parseJson(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (!obj.has("id")) {
				return null;
			}
			QihooUserInfo info = new QihooUserInfo();
			info.id = obj.getString("id");
			info.name = obj.optString("name", null);
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}
}
