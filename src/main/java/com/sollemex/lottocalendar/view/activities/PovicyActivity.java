/*
 * Shows the policy page from Consts.urlPovicy in a WebView and waits for the user to accept or
 * decline. Accepting disables the button, calls centerShow.setTimerFirstInstall and saves the
 * acceptance flag at once; after a 1.5-second timer it opens SplashActivity and finishes.
 * Declining just finishes. startWebView keeps navigation inside the WebView, shows a loading
 * dialog and turns any certificate error into a dialog that cancels the load.
 */
package com.sollemex.lottocalendar.view.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.sollemex.data.SvCenterShow;
import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.Consts;

public class PovicyActivity extends AppCompatActivity {
    private WebView webView;
    private Context mContext;
    private AppPreference appPreference;
    private Button btnAccept, btnNoAccept;
    private SvCenterShow centerShow;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_povicy);
        mContext = this;
        appPreference = new AppPreference(this);

        webView = findViewById(R.id.webview1);
        startWebView(Consts.urlPovicy);

        btnNoAccept = findViewById(R.id.btnNoAccept);
        btnAccept = findViewById(R.id.btnAccept);

        centerShow = new SvCenterShow(this);
        appPreference = new AppPreference(this);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button stops a second tap from starting another timer and another
                // SplashActivity launch.
                view.setEnabled(false);
                centerShow.setTimerFirstInstall();
                // 1500 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish
                // matters.
                new CountDownTimer((long) 1500, 1 * 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        Intent mainIntent = new Intent(PovicyActivity.this, SplashActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity in the task
                        // and removes the activities above it instead of stacking a new copy.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mainIntent);
                        finish();
                    }
                }.start();

                // Runs right after the timer starts, so the flag is already saved while the
                // 1.5-second wait is still running.
                appPreference.saveAccept(true);
            }
        });

        btnNoAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining saves nothing and closes only this screen.
                PovicyActivity.this.finish();
            }
        });
    }
    private void startWebView(String url) {

        webView.setWebViewClient(new WebViewClient() {
            // Created on the first loaded resource and then kept, so the loading dialog appears at
            // most once for this client, even when later pages load.
            ProgressDialog progressDialog;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PovicyActivity.this);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // progressDialog is null if no resource loaded before the page finished; the catch
                // absorbs that case.
                try {
                    progressDialog.dismiss();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                AlertDialog dialog = builder.create();
                String message = "Certificate error.";
                // Picks a specific message for the four listed error codes; any other code keeps
                // the generic "Certificate error." text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " The page cannot be loaded.";
                dialog.setTitle("SSL Certificate Error");
                dialog.setMessage(message);
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both buttons cancel the handler, so neither choice lets the page
                                // load after a certificate error.
                                handler.cancel();
                            }
                        });
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();
                            }
                        });
                dialog.show();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setMixedContentMode(0);

        // Registers the WebView with the Google Mobile Ads SDK before the first loadUrl.
        MobileAds.registerWebView(webView);

        webView.loadUrl(url);

    }
}
