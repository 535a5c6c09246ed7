package app.Sen.zpaopao;

/**
 * Called once the user info is available.
 */
public interface QihooUserInfoListener {
    /**
     * 用户信息回调函数
     * 
     * @param userInfo 返回的用户信息
     */
    public void onGotUserInfo(QihooUserInfo userInfo);
}
