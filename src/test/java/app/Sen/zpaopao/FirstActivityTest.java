package app.Sen.zpaopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import gameserver.GameServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	private GameServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		FirstActivity.SERVER = server.address();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void launchWithSimGoesFromSplashToGameWithoutAskingServer() throws Exception {
		server.setRule(FirstActivity.APPID, Zpaopao.APPKEY, "[2]");
		List<Activity> screens = AppStart.launch();
		assertEquals(3, screens.size());
		assertTrue(screens.get(0) instanceof SplashActivity);
		assertTrue(screens.get(1) instanceof FirstActivity);
		assertTrue(screens.get(2) instanceof Zpaopao);
	}

	@Test
	public void withoutSimTheServerRuleDecides() throws Exception {
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		server.setRule(FirstActivity.APPID, Zpaopao.APPKEY, "[2]");
		assertEquals(NoCardActivity.class.getName(), openedAfterFirst());
		server.setRule(FirstActivity.APPID, Zpaopao.APPKEY, "[1]");
		assertEquals(Zpaopao.class.getName(), openedAfterFirst());
		server.stop();
		assertEquals(Zpaopao.class.getName(), openedAfterFirst());
	}

	@Test
	public void loadJsonSaysWhetherTheFileParsed() {
		assertTrue(FirstActivity.loadJson("items.json", context));
		assertFalse(FirstActivity.loadJson("missing.json", context));
		assertFalse(FirstActivity.loadJson("broken.json", context));
	}

	private String openedAfterFirst() throws Exception {
		Robolectric.buildActivity(FirstActivity.class).setup();
		return AppStart.nextStarted(5000).getComponent().getClassName();
	}
}
