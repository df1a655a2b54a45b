/*
 * Shows one web page in a WebView inside the app's title-bar layout. onCreate reads the "url" and
 * "param" extras before setContentView, and initTitleBar then looks up the views. The WebView gets
 * JavaScript, a progress chrome client, a URL-loading client and a WebCommandBridge exposed to
 * page scripts as "mumu", and finally loads url. The back key walks the WebView's history before
 * closing the activity.
 */
package com.jalrovan.mumu.module.baseui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class CommonWebActivity extends BaseActivity {

    TextView titleView;

    WebView webView;
    CustomFrameLayout frameLayout;

    View emptyView;

    String url="";
    private String param = "";
    private WebChromeClient chromeClient=new ProgressChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url=getIntent().getStringExtra("url");
        param = getIntent().getStringExtra("param");
        setContentView(R.layout.common_web_layout);
        initTitleBar();

    }

    private void initTitleBar(){
        showBackButton(R.id.left_action);

        setTitleText("慕慕");
        setTransitionAnims(R.anim.side_slide_in, R.anim.side_slide_out);

        frameLayout=(CustomFrameLayout)findViewById(R.id.web_frame);

        // setVisibleIds first hides every listed view through showChild(0), and the next call then
        // shows only R.id.empty.
        frameLayout.setVisibleIds(new int[]{R.id.web_view,R.id.common_net_error,R.id.empty});
        frameLayout.showChild(R.id.empty);
        emptyView=findViewById(R.id.web_empty);
        titleView=(TextView)findViewById(R.id.error_txt);

        webView=(WebView)findViewById(R.id.web_view);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new UrlLoadingClient(this));

        // Page JavaScript reaches the bridge object under the global name "mumu"; it is added
        // before loadUrl so that the first page loaded already sees it.
        webView.addJavascriptInterface(new WebCommandBridge(this), "mumu");

        webView.loadUrl(url);
    }

    /**
     * 响应Back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                // Back first steps through the WebView history and closes the activity only when
                // no history is left; returning true stops the default back handling.
                if(event.getAction()== KeyEvent.ACTION_DOWN){
                    if(webView.canGoBack()){
                        webView.goBack();
                    }else{
                        finish();
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
