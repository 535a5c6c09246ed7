/*
 * Runs the parent application startup first, then initialises the Matrix SDK with this
 * application.
 */
package app.Sen.zpaopao;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.unicom.shield.UnicomApplicationWrapper;

public class MyApplication extends UnicomApplicationWrapper {
    @Override
    public void onCreate() {
        super.onCreate();
        Matrix.initInApplication(this);
    }
}
