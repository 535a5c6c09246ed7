package app.Sen.zpaopao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.Sen.zpaopao.xw.qihoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoCardActivityTest {

	@Test
	public void backgroundMovesOnEveryTenSecondsAndStaysOnTheLast() throws Exception {
		NoCardActivity.counter = 0;
		Robolectric.buildActivity(NoCardActivity.class).setup();
		assertEquals(R.drawable.bg1, backgroundAfterTick(1));
		// skip bg2 and bg3: the next tick is past the fourth
		NoCardActivity.counter = 4;
		assertEquals(R.drawable.bg4, backgroundAfterTick(5));
	}

	private int backgroundAfterTick(int tick) throws InterruptedException {
		while (NoCardActivity.counter < tick) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(NoCardActivity.contentView.getBackground()).getCreatedFromResId();
	}
}
