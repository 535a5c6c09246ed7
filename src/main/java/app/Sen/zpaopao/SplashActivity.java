/*
 * Shows the buyitem layout for one second, then opens FirstActivity and finishes itself. The OK
 * button calls the same goHome but is hidden at once, so the one-shot Timer is what normally moves
 * on. onDestroy cancels that timer.
 */
package app.Sen.zpaopao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.Sen.zpaopao.xw.qihoo.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	private static final long SPLASH_DELAY_MILLIS = 3000;
	public Button okButton;
	private Timer startTimer;

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.buyitem);
		okButton = findViewById(R.id.button1);

		okButton.setText("确定");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goHome();
			}
		});
		// Hidden right after wiring, so the click path only runs if the button is made visible
		// again.
		okButton.setVisibility(View.GONE);
        
        startTimer = new Timer();
        TimerTask task = new TimerTask() { //允许线程开启延时一秒运行
            public void run() {
                goHome(); //跳转至主界面
            }
        };
        // Scheduled once; goHome then runs on the timer's own thread rather than the UI thread.
        startTimer.schedule(task, 1000); //1秒后运行
	}

	// 跳转至主界面
	private void goHome() {
		Intent intent = new Intent(SplashActivity.this, FirstActivity.class);
		startActivity(intent);
		finish();
	}

	// Cancels the timer, so its thread ends and a recreated splash navigates once.
	protected void onDestroy() {
		super.onDestroy();
		startTimer.cancel();
	}
}
