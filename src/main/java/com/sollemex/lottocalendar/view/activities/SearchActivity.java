/*
 * Runs a live keyword search against a remote service and shows the hits as date sections in a
 * recycler view. Each change in the search box URL-encodes the trimmed text and starts a CallData
 * task. On the main thread, that task rebuilds both the section helper and listdataShow, a flat
 * list of every hit in response order. Tapping an item shows a popup banner, and once it closes,
 * opens ShowLottoActivity with that flat list and the tapped item's index. The activity also
 * replaces the shared Consts.bannerShow with a banner bound to itself.
 */
package com.sollemex.lottocalendar.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.ChkInternet;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.Item;
import com.sollemex.lottocalendar.model.Section;
import com.sollemex.lottocalendar.model.ShowLottoModel;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.view.activities.base.BaseActivity;
import com.sollemex.lottocalendar.view.adapter.sectionheader.ItemClickListener;
import com.sollemex.lottocalendar.view.adapter.sectionheader.SectionedExpandableLayoutHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements ItemClickListener {
    private RecyclerView mRecyclerView;
    private SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper;
    private Context mContext = this;
    private ImageView imgBack;
    private SearchView mSearch;
    private TextView tvNoData;
    private int screenWight;
    private ArrayList<Item> listdata;
    private ArrayList<ShowLottoModel> listdataShow;
    private AppPreference mAppPreference;
    private CountDownTimer countDowntime;
    private RelativeLayout rlProgress;
    private ChkInternet mChkInternet;
    /**
     * Both onQueryTextChange and onPostExecute run on the main thread, so this field is written
     * and compared there without any locking.
     */
    private CallData mLatestSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setColumnGridView();
        initComponents();

        AppPreference appPreference = new AppPreference(this);
        // Replaces the app-wide banner holder with one tied to this activity. itemClicked reads
        // Consts.bannerShow at tap time, so it uses whichever instance was assigned last.
        Consts.bannerShow = new BannerShow(this, appPreference.getUDID());
        Consts.bannerShow.loadPopupBanner(0);
        Consts.bannerShow.getShowBannerSmall(0);
        mSearch.setActivated(true);
        mSearch.setQueryHint(getResources().getString(R.string.str_key_word));
        // Expands the box at once, then drops focus, so the field appears open but unfocused when
        // the screen starts.
        mSearch.onActionViewExpanded();
        mSearch.setIconified(false);
        mSearch.clearFocus();
        listdataShow = new ArrayList<>();
        // Must come after setColumnGridView and initComponents, because it takes mRecyclerView and
        // screenWight. The activity itself is passed as the ItemClickListener that receives taps.
        sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this, mRecyclerView, this, 2, screenWight, Consts.bannerShow);

        mSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                String query = "";
                // Blank or whitespace-only text sends no request and only clears the no-data
                // label, so results already shown stay on screen.
                if (!newText.trim().equals("")) {

                    try {
                        // Makes the text safe to append to the URL, e.g. "a b" becomes "a+b". If
                        // encoding threw, query would stay empty and the request would go to the
                        // bare search URL.
                        query = URLEncoder.encode(newText.trim(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // Each non-blank change starts its own request on the shared pool, so several
                    // can run at once. Only the most recently started one fills the list.
                    mLatestSearch = new CallData();
                    mLatestSearch.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Consts.getDataSearch + query);
                } else {
                    tvNoData.setText("");
                }

                return false;
            }
        });
    }


    @Override
    public void itemClicked(final Item section, final int position) {
        // The screen opens only from the onAdClosed callback. That callback reads listdataShow
        // when it runs, so if a newer search finished in the meantime, the newer list is the one
        // sent.
        Consts.bannerShow.showPopupBanner(2, new BannerShow.onAdClosed() {
            @Override
            public void onAdClosed() {
                Intent in = new Intent(SearchActivity.this, ShowLottoActivity.class);
                in.putExtra("QuestionListExtra", listdataShow);
                // The Item constructor receives count, which equals the index of the matching
                // ShowLottoModel in listdataShow (first hit 0, third hit 2). This is what ties the
                // tap to an entry in the list sent above.
                in.putExtra("Current", section.getCurentItem());
                startActivity(in);
            }
        });

    }


    public void setColumnGridView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Half the display width in pixels, e.g. 1080 gives 540. It is handed to the section
        // helper in onCreate, so this must run before that helper is built.
        screenWight = displayMetrics.widthPixels / 2;
    }

    /**
     * Section taps are ignored; only item taps open a screen.
     */
    @Override
    public void itemClicked(Section section) {

    }

    @Override
    protected void initComponents() {
        mRecyclerView = findViewById(R.id.recycleView);
        imgBack = findViewById(R.id.imgBack);
        rlProgress = findViewById(R.id.rlProgress);
        mSearch = findViewById(R.id.search);
        // The activity is the click listener, and onClick dispatches by view id.
        imgBack.setOnClickListener(this);
        tvNoData = findViewById(R.id.tvNoData);
        tvNoData.setText("");

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Only defers to BaseActivity; no search state is saved or reloaded here.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public class CallData extends AsyncTask<String, Void, String> {
        String strRefresh = "", response = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {
            try {
                // Runs on a background thread. The body is kept in the response field rather than
                // returned, since the return value is always null. Any failure leaves response
                // null, and onPostExecute then changes nothing.
                response = ApiCall.GET("SearchAc", url[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A null response, or a task that is no longer mLatestSearch, is dropped here
                // before anything is cleared, so the results already shown stay.
                if (response != null && this == mLatestSearch) {

                    // The flat list and the sections are rebuilt from scratch on each accepted
                    // response. listdataShow is replaced with a new object rather than cleared.
                    listdataShow = new ArrayList<>();
                    sectionedExpandableLayoutHelper.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("Status").trim();
                    // Only an exact "True" status (after trimming) fills the list, notifies the
                    // adapter and hides the progress overlay. Any other status leaves the sections
                    // just cleared.
                    if (status.equals("True")) {
                        JSONArray jArray = jsonObject.getJSONArray("Datarow");

                        // count runs across all professors, so indices continue. Two hits under
                        // the first professor get 0 and 1, and the next professor's first hit gets
                        // 2.
                        int count = 0;
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);
                            String professor = jObject.getString("professor").trim();
                            String color = jObject.getString("color").trim();
                            JSONArray arr = jObject.getJSONArray("data");
                            // This restarts per professor, together with previousDate, so the same date
                            // under two professors gives two sections.
                            listdata = new ArrayList<>();
                            String previousDate = "";
                            for (int j = 0; j < arr.length(); j++) {
                                JSONObject obj = arr.getJSONObject(j);
                                String date = obj.getString("date").trim();
                                int id = obj.getInt("id");
                                String image = obj.getString("image").trim();
                                // A new section starts only when the date differs from the
                                // previous entry's, so grouping depends on equal dates being
                                // adjacent. Dates A, A, B, A under one professor give three
                                // sections: A with two items, then B and A with one each.
                                if (!date.equals(previousDate)) listdata = new ArrayList<>();
                                listdata.add(new Item(image, count, date));
                                listdataShow.add(new ShowLottoModel(id, professor, color, image, date));
                                count++;
                                if (!date.equals(previousDate)) {

                                    // The section is added once its first item is in listdata.
                                    // Later entries with the same date go into that same list
                                    // object instead of a new section.
                                    sectionedExpandableLayoutHelper.addSection(professor, color, date, listdata);
                                    previousDate = date;

                                }

                            }


                        }


                        // Notifies once after the whole response is parsed, instead of once per
                        // section.
                        sectionedExpandableLayoutHelper.notifyDataSetChanged();
                        rlProgress.setVisibility(View.GONE);
                    }


                }
            } catch (JSONException e) {
                // A JSON error, such as a missing "color" key, stops parsing at that entry. The
                // notify and the hiding of the progress overlay are then skipped.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }


}
