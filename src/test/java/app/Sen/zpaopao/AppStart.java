package app.Sen.zpaopao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.fcool.utils.ServerLink;

import gameserver.GameServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would, with Robolectric as the device: mvn -q test -Dtest=AppStart.
 * Options: -Dsim=absent (no SIM), -Drule=[2] (the game server's rule), -Dbuy=401 (buy an item
 * once the game is up) with -Doperator=2 (through Unicom).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		GameServer server = GameServer.start();
		FirstActivity.SERVER = server.address();
		if (System.getProperty("rule") != null) {
			server.setRule(FirstActivity.APPID, Zpaopao.APPKEY, System.getProperty("rule"));
		}
		if ("absent".equals(System.getProperty("sim"))) {
			Context context = RuntimeEnvironment.getApplication();
			shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		}
		List<Activity> screens = launch();
		if (System.getProperty("buy") != null && screens.get(screens.size() - 1) instanceof Zpaopao) {
			ServerLink.operatorType = System.getProperty("operator", ServerLink.operatorType);
			pay(Integer.parseInt(System.getProperty("buy")));
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		server.stop();
	}

	/**
	 * Launches the manifest's launcher activity, then each activity that the one before asks for,
	 * printing each screen, until none is asked for.
	 */
	static List<Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		List<Activity> screens = new ArrayList<Activity>();
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			ViewGroup content = activity.findViewById(android.R.id.content);
			System.out.println("screen: " + type.getSimpleName()
					+ (content.getChildCount() > 0 ? " showing " + content.getChildAt(0).getClass().getSimpleName() : ""));
			screens.add(activity);
			intent = nextStarted(2000);
		}
		return screens;
	}

	/** Buys an item as the game's native side does, through the private Zpaopao.pay. */
	static void pay(int item) throws Exception {
		Method pay = Zpaopao.class.getDeclaredMethod("pay", int.class);
		pay.setAccessible(true);
		pay.invoke(null, item);
	}

	/** Runs the clock until an activity is started, for at most the given time. */
	static Intent nextStarted(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		return null;
	}
}
