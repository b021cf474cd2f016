/*
 * Shows the "All" statistics tab without any network call. CallData reads the response that
 * Menu3Fragment saved to AppPreference. It parses each Datarow entry into a StatisLotInfo and
 * appends it to the list shared with a StatisLotAdapter in "All" mode, using the shared
 * Consts.bannerShow. Menu3Fragment saves the response before it creates this tab, so the cached
 * copy exists when this fragment is first built. If the cache is empty, response stays null and
 * the list is left empty.
 */
package com.sollemex.lottocalendar.view.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.StatisLotInfo;
import com.sollemex.lottocalendar.view.adapter.StatisLotAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Menu3SubAllFragment extends Fragment {

    private static final String TAG = Menu3SubAllFragment.class.getCanonicalName();

    private View rootView = null;

    private StickyListHeadersListView mLvStatisLot;

    /**
     * Created fresh in each onCreateView before that view's single CallData run, so rows are only
     * ever appended once and never need clearing.
     */
    private ArrayList<StatisLotInfo> listDataLot;

    private StatisLotAdapter mStatisLotAdapter;

    private AppPreference mAppPreference;

    public static Menu3SubAllFragment newInstance() {
        return new Menu3SubAllFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mAppPreference is set in onCreate, which runs before onCreateView starts CallData, so
        // the background read always has it.
        mAppPreference = new AppPreference(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView = inflater.inflate(R.layout.menu3_sub_all_fragment, container, false);

            mLvStatisLot = (StickyListHeadersListView) rootView.findViewById(R.id.list);
            listDataLot = new ArrayList<>();
            mStatisLotAdapter = new StatisLotAdapter(getActivity(),"All",listDataLot, Consts.bannerShow);
            mLvStatisLot.setAdapter(mStatisLotAdapter);

            new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    public class CallData extends AsyncTask<String, Void, String> {

        String response = null;
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // An empty stored string leaves response null, so onPostExecute skips parsing
                // instead of building a JSONObject from "".
                if (!mAppPreference.getLottoStatisticALL().equals("")) {
                    response = mAppPreference.getLottoStatisticALL();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                // Parsing runs on the main thread because it changes the list owned by the
                // adapter.
                if (response != null) {

                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").trim().equals("True")) {

                        jsonArray = jsonObject.getJSONArray("Datarow");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonposition = jsonArray.getJSONObject(i);

                            String lotto = jsonposition.getString("lotto_id").trim();
                            String date = jsonposition.getString("result_date").trim();
                            String last2 = jsonposition.getString("last_two").trim();
                            String last3 = jsonposition.getString("last_three").trim();
                            // The constructor takes firstThree before first.
                            String first = jsonposition.getString("first").trim();
                            String firstThree = jsonposition.getString("first_three").trim();
                            // A missing key or a non-boolean form_new throws JSONException; this
                            // skips the remaining rows and the notify call.
                            boolean type = jsonposition.getBoolean("form_new");

                            StatisLotInfo statisLot = new StatisLotInfo(lotto, date, last2, last3,  firstThree, first, type);

                            listDataLot.add(statisLot);

                        }

                        // One notify after the loop redraws the list once, whatever the number of
                        // rows.
                        mStatisLotAdapter.notifyDataSetChanged();

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }
}
