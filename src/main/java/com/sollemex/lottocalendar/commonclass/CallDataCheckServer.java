/*
 * Runs one background status-and-version request, then on the UI thread parses the reply, stores
 * the server's API base address, records whether the installed version equals the server's install
 * version, and reports to a listener. doInBackground only stores the raw reply in a field, and
 * onPostExecute does all the parsing. The listener gets false only when the app is older than the
 * server's current version and the update is marked priority; in that case a blocking update
 * dialog is shown. Every other outcome, including parse errors, reports true.
 */
package com.sollemex.lottocalendar.commonclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.TextView;

import com.sollemex.Const;
import com.sollemex.api.URL;
import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallDataCheckServer extends AsyncTask<String, Void, String> {
    /**
     * Written by doInBackground and read by onPostExecute; the task's own result value is always
     * null.
     */
    private String response = null;
    Activity activity;
    JSONObject jsonObject;

    String message = "";
    String link = "";
    String version_install_app = "";
    double current_version = 0;
    boolean active = false;
    boolean priority = false;
    boolean booData = false;
    boolean booActive = false;
    String ccu_api;
    /**
     * Static, so creating a new task replaces the preference helper and the listener for every
     * instance.
     */
    private static AppPreference appPreferents;
    public static StatusListener mStatusListener;

    public CallDataCheckServer(Activity context, CallDataCheckServer.StatusListener mStatusListener) {
        this.activity = context;
        CallDataCheckServer.mStatusListener = mStatusListener;
        appPreferents = new AppPreference(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        try {
            response = ApiCall.GET_TIMEOUT(Consts.getStausAndVersion, 5);
            Consts.loge("Url Check Version  " + Consts.getStausAndVersion);
            Consts.loge("response " + response);
        } catch (IOException e) {
            e.printStackTrace();
            // After a network error the response stays null, and onPostExecute reports true.
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            if (response != null) {
                jsonObject = new JSONObject(response);
                // getString throws JSONException when Status is missing, and the catch below then
                // reports true.
                String status = this.jsonObject.getString("Status").trim();
                if (status.equals("True")) {
                    JSONArray jArray = jsonObject.getJSONArray("Version");


                    // Each element overwrites the same fields, so with several entries only the
                    // last one's values are kept.
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObjList = jArray.getJSONObject(i);
                        message = jsonObjList.getString("message_alert_update_version").trim();
                        current_version = jsonObjList.getDouble("current_version");
                        version_install_app = jsonObjList.getString("version_install_app").trim();
                        priority = jsonObjList.getBoolean("priority");
                        link = jsonObjList.getString("link").trim();
                        // The platform value is discarded, but getString still throws if the key
                        // is absent, which stops parsing.
                        jsonObjList.getString("platform").trim();
                        ccu_api = jsonObjList.getString("ccu_api").trim();
                        // The API base address is set while each element is read, before the
                        // version checks below can fail.
                        URL.INSTANCE.setBASE_URL_CCU(ccu_api);

                    }
                }

                double app_version = Double.parseDouble(Utils.getAppVersion(activity));
                // If Status was not True or the array was empty, version_install_app is still
                // empty and parsing throws, so the general catch reports true.
                double version_install_server = Double.parseDouble(version_install_app);

                Const.INSTANCE.log("Check App install", "Check App install " + appPreferents.getVersionInstallApp());

                // Compares parsed doubles exactly, so an app version of 2.1 matches a server
                // install version of 2.10.
                if (version_install_server == app_version) {
                    appPreferents.setVersionInstallApp(true);

                } else {
                    appPreferents.setVersionInstallApp(false);
                }
                // Example: app 1.4 with current version 1.5 and priority true reports false and
                // shows the dialog; with priority false it reports true.
                if (app_version < current_version) {
                    if (priority) {
                        if (mStatusListener != null) {
                            mStatusListener.onSuccess(false);
                        }
                        // The listener is told before the dialog is built, and that method catches
                        // its own errors, so the false report stands even if the dialog fails.
                        alertDialogActive(message, link);
                    } else {
                        if (mStatusListener != null) {
                            mStatusListener.onSuccess(true);
                        }
                    }
                } else {
                    if (mStatusListener != null) {
                        mStatusListener.onSuccess(true);
                    }
                }
            }else {
                if (mStatusListener != null) {
                    mStatusListener.onSuccess(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (mStatusListener != null) {
                mStatusListener.onSuccess(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mStatusListener != null) {
                mStatusListener.onSuccess(true);
            }
        }
        super.onPostExecute(result);
    }


    /*  Active Version   */
    public void alertDialogActive(String title, final String link) {
        try {
            // Wrapping the activity in the app theme styles the dialog whatever the activity's own
            // theme is.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppTheme));
            builder.setMessage(title);
            builder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Opens the Play Store app directly when it is installed; if it cannot
                        // handle the intent, the store web page is opened instead.
                        if (Utils.appInstalledOrNot(activity, "com.android.vending")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                            intent.setClassName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
                            activity.startActivity(intent);
                        } else {
                            /// get apps in google play store
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        }
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        anfe.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    activity.finish();
                }
            });
            builder.setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Finishes this activity and the ones below it in the same task.
                    activity.finishAffinity();
                }
            });

            // Back presses and outside taps cannot dismiss the dialog, so the user must choose one
            // of the two buttons.
            builder.setCancelable(false);

            builder.create();
            AlertDialog dialog = builder.show();

            // The message view exists only once the dialog has been shown, so it is looked up
            // after show().
            TextView messageText = (TextView)dialog.findViewById(android.R.id.message);
            messageText.setGravity(Gravity.CENTER);
            messageText.setMinHeight(120);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives true when the app may go on normally and false when a priority update is required.
     */
    public interface StatusListener {
        void onSuccess(Boolean status);
    }
}
