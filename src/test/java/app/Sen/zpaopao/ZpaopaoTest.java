package app.Sen.zpaopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fcool.utils.ServerLink;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import gameserver.GameServer;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZpaopaoTest {
	private static final String LOGIN_ANSWER = "{\"errno\":0,\"data\":{\"access_token\":\"token-1\"}}";

	private GameServer server;
	private ActivityController<Zpaopao> controller;
	private Zpaopao game;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		FirstActivity.SERVER = server.address();
		Matrix.lastIntent = null;
		Matrix.online = false;
		Matrix.payErrorCode = -1;
		com.unicom.dcLoader.Utils.resultCode = 2;
		ServerLink.operatorType = "1";
		controller = Robolectric.buildActivity(Zpaopao.class).setup();
		game = controller.get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void gameScreenShowsGlViewAndKeepsScreenOnWhileStarted() {
		assertTrue(((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		controller.pause().stop();
		assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void loginKeepsTokenAndPlayerThenPaysOnlineAndCancelOrNoTokenKeepsNone() throws Exception {
		server.setPlayer("token-1", "42", "小泡");
		Matrix.sdkCallback.execute(game, 2091, null);
		assertEquals(257, Matrix.lastIntent.getIntExtra("function_code", 0));
		IDispatcherCallback login = Matrix.lastCallback;
		login.onFinished(LOGIN_ANSWER);
		assertEquals("token-1", game.mAccessToken);
		assertEquals("去获取 mAccessToken", ShadowToast.getTextOfLatestToast());
		awaitToast("从应用服务器获取用户信息成功");
		Matrix.online = true;
		AppStart.pay(401);
		assertEquals("42", Matrix.lastIntent.getStringExtra("qihoo_user_id"));
		login.onFinished("{\"errno\":-1}");
		assertEquals("token-1", game.mAccessToken);
		login.onFinished("{\"errno\":0,\"data\":{}}");
		assertNull(game.mAccessToken);
		assertEquals("get access_token failed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void switchAccountKeepsThePlayerTheServerKnows() throws Exception {
		server.setPlayer("token-1", "42", "小泡");
		Matrix.sdkCallback.execute(game, 258, null);
		assertEquals(258, Matrix.lastIntent.getIntExtra("function_code", 0));
		Matrix.lastCallback.onFinished(LOGIN_ANSWER);
		awaitToast("从应用服务器获取用户信息成功");
		assertEquals("42", game.mQihooUserInfo.getId());
		assertEquals("小泡", game.mQihooUserInfo.getName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void switchAccountFailsForUnknownTokenOrCancelledRequest() throws Exception {
		Matrix.sdkCallback.execute(game, 258, null);
		Matrix.lastCallback.onFinished(LOGIN_ANSWER);
		awaitToast("从应用服务器获取用户信息失败");
		// the request waits, so that cancelling the progress dialog comes first
		server.setPlayer("token-1", "42", "小泡");
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		Matrix.lastCallback.onFinished(LOGIN_ANSWER);
		ShadowToast.reset();
		ShadowDialog.getLatestDialog().cancel();
		awaitToast("从应用服务器获取用户信息失败");
		assertNull(game.mQihooUserInfo);
	}

	@Test
	public void payThroughQihooSendsPriceAndNameAndTurnsAnswerIntoToast() throws Exception {
		AppStart.pay(401);
		assertEquals(1025, Matrix.lastIntent.getIntExtra("function_code", 0));
		assertEquals("800", Matrix.lastIntent.getStringExtra("amount"));
		assertEquals("复活", Matrix.lastIntent.getStringExtra("product_name"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		Matrix.payErrorCode = 0;
		AppStart.pay(402);
		assertEquals("1000", Matrix.lastIntent.getStringExtra("amount"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payThroughQihooNeedsLoginWhenOnline() throws Exception {
		Matrix.online = true;
		AppStart.pay(401);
		assertNull(Matrix.lastIntent);
		assertEquals("需要登录才能执行此操作", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payThroughUnicomTurnsResultIntoToast() throws Exception {
		ServerLink.operatorType = "2";
		AppStart.pay(401);
		assertNull(Matrix.lastIntent);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		com.unicom.dcLoader.Utils.resultCode = 1;
		AppStart.pay(401);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitCancelledKeepsGameAndTiliToastsStamina() {
		Zpaopao.exitGame();
		assertEquals(2050, Matrix.lastIntent.getIntExtra("function_code", 0));
		Matrix.lastCallback.onFinished("{\"which\":0}");
		assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		Zpaopao.Tili();
		assertEquals("体力不足", ShadowToast.getTextOfLatestToast());
	}

	private static void awaitToast(String text) throws InterruptedException {
		for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
