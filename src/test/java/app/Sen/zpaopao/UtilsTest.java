package app.Sen.zpaopao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void screenIsLandscapeOnlyInLandscape() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(Utils.isScreenLandscape(null));
		RuntimeEnvironment.setQualifiers("port");
		assertFalse(Utils.isScreenLandscape(context));
		RuntimeEnvironment.setQualifiers("land");
		assertTrue(Utils.isScreenLandscape(context));
	}

	@Test
	public void netIsAvailableOnlyWithAConnectedNetwork() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(Utils.isNetAvailable(context));
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		assertFalse(Utils.isNetAvailable(context));
	}

	@Test
	public void progressDialogKeepsWhatNullLeavesAndDismissesOnlyWhenShowing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ProgressDialog pd = ProgressUtil.show(activity, "title", "message");
		assertTrue(pd.isShowing());
		ProgressUtil.setText(pd, null, "other");
		assertEquals("title", shadowOf(pd).getTitle());
		assertEquals("other", shadowOf(pd).getMessage());
		ProgressUtil.setText(null, "ignored", null);
		ProgressUtil.dismiss(pd);
		assertFalse(pd.isShowing());
		ProgressUtil.dismiss(pd);
		ProgressUtil.dismiss(null);
	}
}
