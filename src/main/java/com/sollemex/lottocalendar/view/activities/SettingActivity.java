/*
 * Shows the settings screen: a version label, a push-notification on/off switch, and buttons that
 * hand off to SettingSDK for about, notices, rating and the app list. Another button opens the
 * privacy page in WebviewActivity. onCreate builds the views through initComponents, then replaces
 * the shared Consts.bannerShow with a banner bound to this screen. Every tap goes to onClick,
 * which picks the action by view id.
 */
package com.sollemex.lottocalendar.view.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.utils.Utils;
import com.sollemex.lottocalendar.view.activities.base.BaseActivity;
import com.sollemex.setting.SettingSDK;

public class SettingActivity extends BaseActivity {

    private Button btnPovicy;
    private ImageView IvSwitchPus;
    private TextView mTvVersion;
    private Button btnAbout, btnNotic, btnAppRate, btnAppSollemex;
    Context mContext = this;
    private ImageView imgBack;
    private WebView mWvDetails;
    private AppPreference mAppPreference;
    private CountDownTimer countDowntime;
    private SettingSDK settingSDK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initComponents();
        // init banner
        AppPreference appPreference = new AppPreference(this);
        // Overwrites the app-wide banner holder, so later readers of Consts.bannerShow get the one
        // created for this screen.
        Consts.bannerShow = new BannerShow(this, appPreference.getUDID());
        Consts.bannerShow.getShowBannerSmall(0);


    }

    @Override
    protected void initComponents() {
        mAppPreference = new AppPreference(this);
        btnPovicy= findViewById(R.id.btnPovicy);
        IvSwitchPus = findViewById(R.id.IvSwitchPus);
        mTvVersion = findViewById(R.id.mTvVersion);
        // The label and the app version are joined by a single space.
        mTvVersion.setText(getResources().getString(R.string.str_menu_setting_version) + " " + Utils.getAppVersion(this));
        btnAbout = findViewById(R.id.btnAbout);
        btnNotic = findViewById(R.id.btnNotic);
        btnAppRate = findViewById(R.id.btnAppRate);
        imgBack = findViewById(R.id.imgBack);
        btnAppSollemex = findViewById(R.id.btnAppSollemex);
        btnAbout.setOnClickListener(this);
        btnNotic.setOnClickListener(this);
        btnAppRate.setOnClickListener(this);
        btnAppSollemex.setOnClickListener(this);
        IvSwitchPus.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        btnPovicy.setOnClickListener(this);
        // Takes this activity as its Context. onClick uses it for the about, notice, rating and
        // app-list buttons, so it must exist before any tap is handled.
        settingSDK=new SettingSDK(mContext);
        // The switch image starts from the saved preference, and onClick keeps the two in step on
        // every toggle.
        if (mAppPreference.getStatusPushNoticfication()) {
            IvSwitchPus.setImageResource(R.drawable.switch_on);
        } else {
            IvSwitchPus.setImageResource(R.drawable.switch_off);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAbout) {

            // Disables About and re-enables it after 1000 ms on the main looper, so repeat taps
            // within that second are ignored while the about content opens.
            btnAbout.setEnabled(false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> btnAbout.setEnabled(true), 1000);
            settingSDK.setAbout( getResources().getString(R.string.str_detail_about));

        } else if (view.getId() == R.id.btnNotic) {
            settingSDK.setPublic();

        } else if (view.getId() == R.id.btnAppRate) {
            settingSDK.setRating();

        } else if (view.getId() == R.id.btnAppSollemex) {
            try {
                settingSDK.setAppMe(getString(R.string.link_app_sollemex_url).trim());

            } catch (Exception ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.link_app_sollemex_url).trim())));
            }

        } else if (view.getId() == R.id.IvSwitchPus) {
            // Saves the opposite of the stored value first, then shows the matching image, so the
            // preference and the image never disagree after a tap.
            if (mAppPreference.getStatusPushNoticfication()) {
                mAppPreference.saveCheckStatusPushNoticfication(false);
                IvSwitchPus.setImageResource(R.drawable.switch_off);
            } else {
                mAppPreference.saveCheckStatusPushNoticfication(true);
                IvSwitchPus.setImageResource(R.drawable.switch_on);
            }

        } else if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.btnPovicy) {
            // The privacy page opens inside the app rather than in a browser, with its title and
            // address passed as extras.
            Intent in = new Intent(this, WebviewActivity.class);
            in.putExtra("name",getString(R.string.title_privacy));
            in.putExtra("link", Consts.urlPovicy);
            startActivity(in);
        }
    }

    /**
     * Only defers to BaseActivity; nothing is saved or refreshed on pause or resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
