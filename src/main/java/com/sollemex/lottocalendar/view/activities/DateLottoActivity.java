/*
 * Shows the lotto images for one date, fetched from the intent's link, in two switchable lists: a
 * list sectioned by professor on recycleView and a flat two-column grid on recycleView2. onCreate
 * reads the extras, sets up the banner helper, computes the column width and binds views, then
 * calls setData. setData creates both adapters and starts CallData on the thread pool. CallData
 * stores the reply in the shared response field, parses it on the main thread into listdataShow
 * and the section helper, and refreshes both lists. Tapping an image shows a popup banner, then
 * opens ShowLottoActivity with the flat list and the tapped index.
 */
package com.sollemex.lottocalendar.view.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.Item;
import com.sollemex.lottocalendar.model.Section;
import com.sollemex.lottocalendar.model.ShowLottoModel;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.view.activities.base.BaseActivity;
import com.sollemex.lottocalendar.view.adapter.NotShowHeaderLottoAdapter;
import com.sollemex.lottocalendar.view.adapter.sectionheader.ItemClickListener;
import com.sollemex.lottocalendar.view.adapter.sectionheader.SectionedExpandableLayoutHelper;
import com.sollemex.lottocalendar.view.fragment.Menu1Fragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateLottoActivity extends BaseActivity implements ItemClickListener {
    private static final String TAG = Menu1Fragment.class.getName();
    private ArrayList<Item> listdata;
    private ArrayList<ShowLottoModel> listdataShow;
    private RecyclerView mRecyclerView,mRecyclerView2;
    private SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper;
    /**
     * Half the screen width in pixels, used as the column width by both adapters; a 1080 px wide
     * screen gives 540.
     */
    private int screenWight;
    /**
     * Raw reply written by CallData.doInBackground and read by onPostExecute; it stays null when
     * the request fails, and parsing is then skipped.
     */
    private String response = null;
    private RelativeLayout rlProgress;
    private String strLink = "";
    private String titleDate = "";
    private TextView tvTitleDate;
    private ImageView imBack, imgChangeView;
    /**
     * Which view the next toggle will show: true means switch to the grid. setData and onClick
     * flip it after each switch, and because it starts true, setData opens on the grid.
     */
    private Boolean booCheckViewHeaderLotto = true;
    private NotShowHeaderLottoAdapter notShowHeaderLottoAdapter;
    private CountDownTimer countDowntime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_lotto);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            strLink = extras.getString("link");
            titleDate = extras.getString("titleDate");
        }
        AppPreference appPreference = new AppPreference(this);
        Consts.bannerShow = new BannerShow(this,appPreference.getUDID());
        Consts.bannerShow.loadPopupBanner(0);
        Consts.bannerShow.getShowBannerSmall(0);

        // setColumnGridView and initComponents must run before setData, which reads screenWight
        // and the bound views.
        setColumnGridView();
        initComponents();
        setData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initComponents() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView2 = (RecyclerView) findViewById(R.id.recycleView2);
        mRecyclerView2.setHasFixedSize(true);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        tvTitleDate = (TextView) findViewById(R.id.tvTitleDate);
        imBack = (ImageView) findViewById(R.id.imBack);
        imBack.setOnClickListener(this);
        imgChangeView = (ImageView) findViewById(R.id.imgChangeView);
        imgChangeView.setOnClickListener(this);
    }



    public void setColumnGridView () {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        screenWight = screenWidth /2;
    }

    private void setData(){
        tvTitleDate.setText(titleDate);
        listdataShow = new ArrayList<>();
        //set adapter
        sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this,
                mRecyclerView, this, 2, screenWight, Consts.bannerShow);
        // The task runs off the main thread, but its onPostExecute is posted to the main thread
        // and so cannot run before setData returns; by then notShowHeaderLottoAdapter, which it
        // refreshes, has been created below.
        DateLottoActivity.CallData callData = new DateLottoActivity.CallData();
        callData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (Consts.bannerShow == null) {
            AppPreference appPreference = new AppPreference(this);
            Consts.bannerShow = new BannerShow(this, appPreference.getUDID());
        }

        //setGrid adapter
        if (booCheckViewHeaderLotto) {
            imgChangeView.setImageResource(R.drawable.img_grid_header);
            booCheckViewHeaderLotto = false;
            // The grid adapter is built over the same listdataShow list that CallData fills later,
            // so a notify is enough to show the data. On a click, the detail screen is started
            // only from the popup's close callback, with the full list and the tapped position.
            notShowHeaderLottoAdapter = new NotShowHeaderLottoAdapter("0",this,
                    listdataShow, screenWight, new NotShowHeaderLottoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    Consts.bannerShow.showPopupBanner(2,
                            new BannerShow.onAdClosed() {
                                @Override
                                public void onAdClosed() {
                                    Intent i = new Intent(DateLottoActivity.this, ShowLottoActivity.class);
                                    i.putExtra("QuestionListExtra", listdataShow);
                                    i.putExtra("Current", position);
                                    startActivity(i);
                                }
                            });
                }
            },
            Consts.bannerShow);
            GridLayoutManager gridView = new GridLayoutManager(this, 2);
            gridView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //make view banner with 2 items
                    if (notShowHeaderLottoAdapter.getItemViewType(position) != 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            mRecyclerView2.setLayoutManager(gridView);
            mRecyclerView2.setAdapter(notShowHeaderLottoAdapter);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView2.setVisibility(View.VISIBLE);
        } else {
            imgChangeView.setImageResource(R.drawable.img_grid);
            booCheckViewHeaderLotto = true;
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView2.setVisibility(View.GONE);
        }


    }
    @Override
    public void itemClicked(Section section) {

    }

    /**
     * Click from the sectioned list: the item's stored index points into listdataShow, so the
     * detail screen opens on the same image the grid would use.
     */
    @Override
    public void itemClicked(final Item section, int position) {
        Consts.bannerShow.showPopupBanner(2, new BannerShow.onAdClosed() {
            @Override
            public void onAdClosed() {
                Intent i = new Intent(DateLottoActivity.this, ShowLottoActivity.class);
                i.putExtra("QuestionListExtra", listdataShow);
                i.putExtra("Current", section.getCurentItem());
                startActivity(i);
            }
        });

    }
    /**
     * Fetches the date's data with ApiCall.GET on a background thread and fills both lists on the
     * main thread afterwards.
     */
    public class CallData extends AsyncTask<String, Void, String> {
        JSONArray jsonArray;
        JSONObject jsonObject;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // Exceptions, including timeouts, are only logged; response then keeps its earlier
                // value, which is null on the first run.
                response = ApiCall.GET("DataLottoAc", strLink);
            } catch (Exception e) {
                e.printStackTrace();
                Consts.MyLog(TAG + "time out ", "time out 5 SECONDS");
            }
            return null;
        }

        @Override
        protected void onPostExecute(String resText) {
            try {
                if (response != null) {
                    jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("Status");
                    // Only a Status of "True" is parsed. Expected shape: a top-level date and a
                    // Datarow array, each row holding professor, color and a data array of items
                    // with id and image.
                    if (status.trim().equals("True")) {
                        String date = jsonObject.getString("date").trim();
                        jsonArray = jsonObject.getJSONArray("Datarow");
                        // Running index across all professors; each value passed to an Item equals
                        // the index of the ShowLottoModel added in the same step, since
                        // listdataShow starts empty in setData.
                        int positiongg = 0;
                        for (int npage = 0; npage < jsonArray.length(); npage++) {
                            JSONObject datarow = jsonArray.getJSONObject(npage);
                            String professorName = datarow.getString("professor").trim();
                            String colorprofessor = datarow.getString("color").trim();
                            JSONArray josnDetail = datarow.getJSONArray("data");
                            // A fresh list for each professor, holding only that professor's items
                            // for its section.
                            listdata = new ArrayList<>();
                            for (int i = 0; i < josnDetail.length(); i++) {
                                JSONObject objDetail = josnDetail.getJSONObject(i);
                                int ids = objDetail.getInt("id");
                                String imageUrl = objDetail.getString("image").trim();
                                // Items with an empty image are skipped in both lists and do not
                                // advance the index, so items A, empty, B get 0 and 1.
                                if (!imageUrl.equals("")) {
                                    listdata.add(new Item(imageUrl, positiongg));
                                    listdataShow.add(new ShowLottoModel(ids, professorName, colorprofessor, imageUrl, date));
                                    positiongg++;
                                }
                            }
                            // Professors with no usable image get no section header.
                            if (listdata.size() != 0) {
                                //add section
                                sectionedExpandableLayoutHelper.addSection(professorName, colorprofessor, date, listdata);
                            }
                        }
                        // Both views come from one parse, so both are refreshed; a JSON error
                        // midway skips these calls, while rows already added stay in the lists.
                        sectionedExpandableLayoutHelper.notifyDataSetChanged();
                        notShowHeaderLottoAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //hide progress
            rlProgress.setVisibility(View.GONE);

            // By this point the progress overlay has been hidden on every path: success, a
            // non-True status, a null reply or a caught exception.
            super.onPostExecute(resText);
        }
    }

    @Override
    public void onClick(View view) {
        // imBack closes the screen; imgChangeView toggles between the grid and the sectioned list
        // with the same steps as setData.
        if (view.getId() == R.id.imBack) {
            finish();
        } else if (view.getId() == R.id.imgChangeView) {
            //check view show lotto 1 column or 2 column
            if (booCheckViewHeaderLotto) {
                imgChangeView.setImageResource(R.drawable.img_grid_header);
                booCheckViewHeaderLotto = false;
                // Switching to the grid rebuilds the adapter and layout manager each time, so the
                // grid always reflects the current listdataShow.
                notShowHeaderLottoAdapter = new NotShowHeaderLottoAdapter("0", this, listdataShow, screenWight, new NotShowHeaderLottoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                        Consts.bannerShow.showPopupBanner(2,
                                new BannerShow.onAdClosed() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent i = new Intent(DateLottoActivity.this, ShowLottoActivity.class);
                                        i.putExtra("QuestionListExtra", listdataShow);
                                        i.putExtra("Current", position);
                                        startActivity(i);
                                    }
                                });
                    }
                },Consts.bannerShow);
                GridLayoutManager mgr = new GridLayoutManager(this, 2);
                mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        //make view banner with 2 items
                        if (notShowHeaderLottoAdapter.getItemViewType(position) != 1) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
                mRecyclerView2.setLayoutManager(mgr);
                mRecyclerView2.setAdapter(notShowHeaderLottoAdapter);
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.VISIBLE);
            } else {
                // Switching back only swaps visibility; the sectioned list keeps its adapter from
                // setData.
                imgChangeView.setImageResource(R.drawable.img_grid);
                booCheckViewHeaderLotto = true;
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView2.setVisibility(View.GONE);
            }

        }
    }



}
