/*
 * Shows the no-card layout and swaps its background over time. A Timer fires every ten seconds
 * after a ten-second delay; each tick increments the static counter and posts an empty message.
 * The Handler then chooses bg1 to bg4 from the counter and stays on bg4 from the fourth tick on.
 * onDestroy cancels the timer.
 */
package app.Sen.zpaopao;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import app.Sen.zpaopao.xw.qihoo.R;

import java.util.Timer;
import java.util.TimerTask;

public class NoCardActivity extends Activity {
	public  static NoCardActivity instance;
	 public static View contentView;
	 /**
	  * Static, so it is not reset when the activity is recreated; a later visit continues from the
	  * previous count.
	  */
	 public static int counter=0;
	 private Timer timer;
	 
	 /**
	  * Created during field initialisation on the main thread, so handleMessage runs there and may
	  * change contentView.
	  */
	 private Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				Log.e("taskscher ","taskscher");
				if(counter==1)
					contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
				else if(counter==2)
					contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg2));
				else if(counter==3)
					contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg3));
				else if(counter>=4)
					contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg4));	
			}
		};
		
	 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		instance = this;
		setContentView(R.layout.nocardsplash);
		contentView=this.findViewById(R.id.firstView);
		
		
		timer = new Timer();
		TimerTask task = new TimerTask() {
            @Override
            public void run() { 
            	counter++;
				Log.e("taskscher ","taskscher"+counter);
	            Message message = new Message(); 
	            mHandler.sendMessage(message); 
            } 
          };
          // The first tick comes at 10 s, then one every 10 s; at 30 s the counter is 3 and bg3 is
          // shown.
          timer.schedule(task, 10000, 10000);
          
        
	}

	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

}
