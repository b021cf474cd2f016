/*
 * Holds app-wide static state, server URLs, logging helpers and a five-minute countdown that
 * restarts the main screen unless it is cancelled. countDownPause reads the shared activity,
 * isPause and checkPause fields. activity must be set before the timer finishes, and setting
 * checkPause makes the next tick cancel it.
 */
package com.sollemex.lottocalendar.commonclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.sollemex.lottocalendar.view.activities.MainActivity;

import java.util.concurrent.TimeUnit;

public class Consts {
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

    public static Activity activity;
    public static CountDownTimer countDowntime;
    public static Boolean isPause, checkPause;
    public static boolean statusEditMyLotto;

    static {
        // Set here so the Boolean flags are never null when the timer unboxes them.
        checkPause = false;
        isPause = false;
    }

    public static BannerShow bannerShow, bannerShow2;


    public static String domain = "https://www.site-one.example/";
    public static String domainLotto = "https://data.site-two.example:9943/";
    /**
     * These URLs are built once when the class loads, so later changes to domain or domainLotto do
     * not reach them.
     */
    public static String getLottoStatisticALL = domainLotto + "action/file_json/LottoStatisticALL.json"; // รวมสถิติ
    public static String getLottoStatisticDay = domainLotto + "action/file_json/LottoStatisticByDayALL.json"; // สถิติรายวัน
    public static String getLottoStatisticMonth = domainLotto + "action/file_json/LottoStatisticByMonthALL.json"; // สถิติรายเดือน
    public static String getNumber = domain + "mobileweb/appsmartdirect/lottocal/serverweb/services/datajson/get_number.json";
    public static String getNumberAll = domain + "mobileweb/appsmartdirect/lottocal/serverweb/services/datajson/get_number_all.json";
    /**
     * Ends with an open query parameter whose value callers append.
     */
    public static String getNews = domain + "mobileweb/appsmartdirect/lottocal/serverweb/services/data_return_json.php?OS=Android&request=artide&imeinumber=";
    public static String getNews_web = domain + "mobileweb/webview_lottocal/webview.php?OS=Android&p=artide_webview&id=";

    public static String getStausAndVersion = domain + "mobileweb/appsmartdirect/lottocal/serverweb/services/datajson/status_and_version_Android.json";
    public static String getDataSearch = domain + "mobileweb/appsmartdirect/lottocal/serverweb/services/get_search.php?word=";

    public static String urlPovicy = "https://www.site-one.example/term/privacy.html";

    public static void MyLog(String title, String msg) {
        // Every message is logged at error level, whatever its content.
        Log.e(title, msg);
    }

    public static void loge(String msg) {
        MyLog("MyLog", msg);
    }

    public static void countDownPause() {

        countDowntime = new CountDownTimer(TimeUnit.MINUTES.toMillis(5), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks once a second; since checkPause is checked only here, cancelling can lag
                // by up to a second.
                Log.e("Consts", "onTick : " + millisUntilFinished);
                if (checkPause) {
                    countDowntime.cancel();
                    isPause = false;
                }
            }

            @Override
            public void onFinish() {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {// is Q or less  //5min = 300000
                    isPause = true;
                    // Clears the activities above MainActivity and restarts it, after isPause has
                    // been set true.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else { // is R (30) or more
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Android 11 on, MainActivity is started from the application context,
                    // then the task is finished and the process is ended.
                    ContextCompat.startActivity(activity.getApplicationContext(), intent, null);
                    activity.finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        };
        countDowntime.start();
    }
}
