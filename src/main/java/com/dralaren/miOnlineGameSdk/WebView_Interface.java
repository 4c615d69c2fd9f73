package com.dralaren.miOnlineGameSdk;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Holds one overlay per process in static fields; it is bound to the last Activity passed in.
 */
public class WebView_Interface {
    private static Button button;
    private static LinearLayout linearLayout;
    private static WebView webView;

   public static void newWebView(Activity activity){
        // Repeat calls for the same Activity are ignored once the layout exists; a new Activity
        // gets its own.
        if(linearLayout!=null && linearLayout.getContext()==activity){
            return;
        }

        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setVisibility(View.GONE);
        webView = new WebView(activity);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // WebView height is 80% of the display height, e.g. 1920 px tall gives 1536 px, leaving
        // room for the close button below.
        linearLayout
                .addView(webView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) (outSize.y * 0.8)));


        button = new Button(activity);
        button.setText("关闭");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the overlay; the WebView keeps its page loaded.
                linearLayout.setVisibility(View.GONE);
            }
        });

        linearLayout.addView(button, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setGravity(Gravity.CENTER);
        activity.addContentView(linearLayout,layoutParams);


    }


    /**
     * Requires newWebView to have run first, otherwise linearLayout and webView are null.
     */
    public static void OpenWebUrl(String weburl){
       linearLayout.setVisibility(View.VISIBLE);
       webView.loadUrl(weburl);
    }
}
