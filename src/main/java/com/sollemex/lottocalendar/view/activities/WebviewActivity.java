/*
 * Opens a web page in an embedded WebView with JavaScript on, under a title taken from the intent,
 * and lets the user share its address as plain text. The link is read once in onCreate and kept in
 * a field, so the share button sends the same address that was loaded.
 */
package com.sollemex.lottocalendar.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.databinding.ActivityWebviewBinding;

/**
 * Shows the web page of the "link" extra under the title of the "name" extra; share sends the link.
 */
public class WebviewActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityWebviewBinding binding;
    /**
     * Starts empty and keeps that value when the intent has no "link" extra. Both loadUrl and
     * share use it.
     */
    private String link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("name");
        if (getIntent().getStringExtra("link") != null) link = getIntent().getStringExtra("link");
        binding.tvNameTiTle.setText(name);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page open inside this WebView rather than
        // in a separate browser app.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.loadUrl(link);
        binding.imgBack.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);

        // Replaces the shared banner helper in Consts with one bound to this screen.
        Consts.bannerShow = new BannerShow(this, new AppPreference(this).getUDID());
        Consts.bannerShow.getShowBannerSmall(0);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.imgShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, link);
            // The chooser's title is the page title shown in the header.
            startActivity(Intent.createChooser(share, binding.tvNameTiTle.getText()));
        }
    }
}
