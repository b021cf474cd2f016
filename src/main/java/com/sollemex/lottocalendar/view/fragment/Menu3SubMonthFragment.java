/*
 * Loads the monthly lotto statistics from a web API and shows them in a sticky-header list.
 * onCreateView creates an empty list and an adapter that holds that same list instance, then calls
 * ExecuteCallData. ExecuteCallData runs the GET on a background thread and then switches to the UI
 * thread through the host activity. On the UI thread it parses the JSON rows into StatisLotInfo
 * objects, appends them to the shared list and notifies the adapter once. If the fragment has no
 * activity by the time the call returns, the result is dropped.
 */
package com.sollemex.lottocalendar.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.StatisLotInfo;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.view.adapter.StatisLotAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Menu3SubMonthFragment extends Fragment {

    private static final String TAG = Menu3SubMonthFragment.class.getName();
    private View rootView = null;
    private StickyListHeadersListView mLvStatisLot;
    private ArrayList<StatisLotInfo> listDataLot;
    private StatisLotAdapter mStatisLotAdapter;
    private AppPreference mAppPreference;

    public static Menu3SubMonthFragment newInstance() {
        return new Menu3SubMonthFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppPreference = new AppPreference(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.menu3_sub_all_fragment, container, false);
        mLvStatisLot = rootView.findViewById(R.id.list);
        listDataLot = new ArrayList<>();
        // The adapter gets the same list object that the parse step appends to, so one
        // notifyDataSetChanged is enough to show the new rows.
        mStatisLotAdapter = new StatisLotAdapter(getActivity(),"ByMonth", listDataLot, Consts.bannerShow);
        mLvStatisLot.setAdapter(mStatisLotAdapter);

        // The fetch starts on each view creation, so every new view triggers a new request.
        ExecuteCallData();

        return rootView;
    }
    public void ExecuteCallData(){

        // Do something in background.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            // These are fields of the Runnable rather than locals so the inner UI Runnable can
            // assign and read them, which an anonymous class can't do with a non-final local.
            String response = null;
            JSONObject jsonObject;
            JSONArray jsonArray;

            @Override
            public void run() {
                try {
                    // Any failure is only printed; response then stays null and the UI step adds
                    // nothing.
                    response = ApiCall.GET("Menu3supMonthFRAG", Consts.getLottoStatisticMonth);
                } catch (Exception exec) {
                    exec.printStackTrace();
                }
                // Back on UI thread, and update the UI here.
                Activity activity = getActivity();
                // getActivity() is null once the fragment is detached, and there is no UI thread
                // to post to, so the method stops here.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (response != null) {
                                jsonObject = new JSONObject(response);

                                // The match is exact and case-sensitive after trimming, so any
                                // other Status value leaves the list unchanged.
                                if (jsonObject != null && jsonObject.getString("Status").trim().equals("True")) {
                                    jsonArray = jsonObject.getJSONArray("Datarow");


                                    // A missing key or a value of the wrong type throws
                                    // JSONException, which ends the loop early and jumps to the
                                    // catch below.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject c = jsonArray.getJSONObject(i);

                                        String lotto_id = c.getString("lotto_id").trim();
                                        String result_date = c.getString("result_date").trim();
                                        String last_two = c.getString("last_two").trim();
                                        String last_three = c.getString("last_three").trim();
                                        String first = c.getString("first").trim();
                                        String first_three = c.getString("first_three").trim();
                                        boolean form_new = c.getBoolean("form_new");

                                        // first_three is passed before first, so the constructor
                                        // order differs from the order the fields are read.
                                        StatisLotInfo lotStatisInfo = new StatisLotInfo(
                                                lotto_id,
                                                result_date,
                                                last_two,
                                                last_three,
                                                first_three,
                                                first,
                                                form_new
                                        );

                                        listDataLot.add(lotStatisInfo);
                                    }

                                    // One notify is sent after the whole batch rather than one per
                                    // row.
                                    mStatisLotAdapter.notifyDataSetChanged();

                                }

                            }
                        } catch (JSONException jexec) {
                            jexec.printStackTrace();
                        } catch (Exception exec) {
                            exec.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
