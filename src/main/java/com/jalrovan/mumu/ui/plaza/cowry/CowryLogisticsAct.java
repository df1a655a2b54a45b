/*
 * Shows the delivery state of one claimed prize. onCreate shows a loading dialog, binds the views
 * and asks the chat module for the record's logistics using the "id" extra. onResult closes the
 * dialog and fills in the address or phone number and a status from the JSON reply. For a shipped
 * physical prize it also builds a courier tracking URL, sets up the WebView and starts a
 * background loader. parseHtml then cuts the page's header, footer and result line out of the text
 * in htmlBuffer and renders the rest in the WebView.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import org.json.JSONObject;

public class CowryLogisticsAct extends BaseActivity implements ResultListener {

    private TextView nameText;
    private TextView numberText;
    private TextView addressNameText;
    private TextView addressText;
    private TextView statusText;
    private LinearLayout courierLayout;
    private LinearLayout resultLayout;
    private TextView labelText;
    private TextView hintText;
    /**
     * Created in showTracking, so it is null until a shipped record arrives; parseHtml renders
     * into it.
     */
    WebView webView;
    private String html = null;

    String url;
    final String encoding = "UTF-8";
    // 这个是快递100网页上文本中末尾的标示
    final String footerTag = "<div data-role=\"footer\" class=\"footer-docs smart-footer\" data-position=\"fixed\" data-tap-toggle=\"false\" style=\"height:50px;text-align:center;\">";
    /**
     * Passed, together with encoding, to loadDataWithBaseURL in parseHtml.
     */
    final String mimeType = "text/html";
    /**
     * headerTag, contentTag and resultTag are matched as exact text, so the page's markup must
     * contain them character for character for parseHtml to cut anything.
     */
    final String headerTag = "<div data-role=\"header\" class=\"smart-header\" data-position=\"fixed\" data-tap-toggle=\"false\">";
    final String contentTag = "<div data-role=\"content\" class=\"smart-result\" style=\"margin-bottom:10px\">";
    final String resultTag = "<div> <span id=\"result-comname\" class=\"smart-result-comname\"></span><span id=\"result-kuaidinum\" class=\"smart-result-kuaidinum\"></span> </div>";
    private Intent intent;
    private WebChromeClient chromeClient = new CowryLogisticsChromeClient(
            this);
    /**
     * Holds the raw page text that parseHtml reads. If it is null, the exception is caught and
     * logged and nothing is shown.
     */
    StringBuffer htmlBuffer;
    Handler handler = new CowryLogisticsHandler(this);

    /**
     * Only stores the tracking URL and sets up the WebView. The page itself is fetched by the
     * loader started from fetchTrackingPage and then rendered by parseHtml.
     */
    private void showTracking(String company, long num) {
        // 用webview显示网页物流信息

        url = "http://m.kuaidi100.com/index_all.html?type=" + company + "&postid=" + num;

        webView = (WebView) findViewById(R.id.webView_logistics);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when none exists.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(chromeClient);
    }

    private void bindViews() {
        nameText = (TextView) findViewById(R.id.textView_name);
        numberText = (TextView) findViewById(R.id.textView_number);
        hintText = (TextView) findViewById(R.id.textView_hint);
        addressNameText = (TextView) findViewById(R.id.textView_addressname);
        addressText = (TextView) findViewById(R.id.textView_address);
        statusText = (TextView) findViewById(R.id.textView_status);
        labelText = (TextView) findViewById(R.id.textView_label);
        courierLayout = (LinearLayout) findViewById(R.id.linearLayout_courier);
        resultLayout = (LinearLayout) findViewById(R.id.linearLayout_result);
    }

    private void initView() {
        setTitleText("物流信息");
        showBackButton(R.id.linearLayout_back);
        LoadingDialog.show(this, "加载中");
    }

    private void requestData() {
        intent = getIntent();
        ModuleHub.getChatModule().getGiftLogistics(intent.getLongExtra("id", -1), this);
    }

    /**
     * Works on two copies of the page text: con keeps the full page, and htmlBuffer is cut down to
     * the footer to find what follows it. The result is the page with three parts removed:
     * everything from the header start to just before the content block, the footer up to its
     * first closing div, and the result line. Any failure, including a missing tag, is logged and
     * leaves the WebView as it was.
     */
    final void parseHtml() {
        try {
            String con = htmlBuffer.toString();
            // Keeps the text from the last footer tag onward; if the tag is absent, lastIndexOf
            // gives -1 and delete(0, -1) throws, which the catch below handles.
            htmlBuffer.delete(0, htmlBuffer.lastIndexOf(footerTag));
            String footer = htmlBuffer.toString().replace(footerTag, "");
            // content becomes what follows the footer's first closing div: with footer text
            // "abc</div>rest", offset is 3 and content is "rest".
            int offset = footer.indexOf("</div>");
            String content = new StringBuffer(footer)
                    .delete(0, offset).toString()
                    .replaceFirst("</div>", "");

            StringBuffer cc = new StringBuffer(con);
            // The page text before the footer tag is joined with content, so the footer tag and
            // its first div body are dropped.
            int begin = cc.lastIndexOf(footerTag);
            int end = cc.toString().length();
            // 删除尾部
            String contentString = cc.delete(begin, end).toString();
            cc = new StringBuffer(contentString + content);

            // 删除头部
            begin = cc.lastIndexOf(headerTag);
            // The -1 keeps one character just before the content tag: with the header at 100 and
            // the content tag at 400, characters 100 through 398 are removed.
            end = cc.indexOf(contentTag) - 1;
            contentString = cc.delete(begin, end).toString();

            contentString = contentString.replace(resultTag, "");

            html = contentString;

            // The tracking URL is used as the base, so relative links and resources in the page
            // resolve against it.
            webView.loadDataWithBaseURL(url, html, mimeType, encoding, null);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }

    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        // optInt, optString and optLong give 0 or an empty string for missing keys, so a reply
        // without type or status matches no branch and the views stay as laid out.
        if (response.isSuccess()) {
            JSONObject jsonObject = response.getJson();
            int type = jsonObject.optInt("type");
            int status = jsonObject.optInt("status");
            String name = jsonObject.optString("name");
            long courierNum = jsonObject.optLong("num");
            String address_name = jsonObject.optString("address_name");
            String address = jsonObject.optString("address");
            String phone = jsonObject.optString("charge_phone");
            if (type == 2) {
                // A physical prize waiting for shipment shows only the address and status; the
                // courier section is hidden.
                if (status == 2) {
                    addressNameText.setText(address_name);
                    addressText.setText(address);
                    statusText.setText("等待发货");
                    courierLayout.setVisibility(View.GONE);
                } else if (status == 3) {
                    addressNameText.setText(address_name);
                    addressText.setText(address);
                    statusText.setText("已完成");
                    nameText.setText(name);
                    numberText.setText("(" + courierNum + ")");
                    showTracking(name, courierNum);
                    fetchTrackingPage();
                }
            } else if (type == 3) {
                // For a recharge prize the courier, result and hint sections are hidden, and the
                // label and address line are reused to show the phone number.
                courierLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                hintText.setVisibility(View.INVISIBLE);
                if (status == 2) {
                    labelText.setText("手机号");
                    addressText.setText(phone);
                    statusText.setText("等待充值");
                } else if (status == 3) {
                    labelText.setText("手机号");
                    addressText.setText(phone);
                    statusText.setText("已完成");
                }
            }
        } else {
            ToastUtils.showText("访问错误");
        }
    }

    public void fetchTrackingPage() {
        // Each call starts a new thread running CowryLogisticsLoader.
        new Thread(new CowryLogisticsLoader(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cowry_logistics_act);
        // The views are bound before the request goes out, so onResult can write to them.
        initView();
        bindViews();
        requestData();

    }

}
