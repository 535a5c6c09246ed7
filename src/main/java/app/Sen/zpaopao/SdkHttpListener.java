package app.Sen.zpaopao;

/**
 * Exactly one of onResponse or onCancelled is expected per request.
 */
public interface SdkHttpListener {
	/**
     * 回调函数
     * 
     * @param resp HTTP请求返回的内容
     */
    public void onResponse(String resp);
    
    /**
     * 用户取消操作
     */
    public void onCancelled();
}
