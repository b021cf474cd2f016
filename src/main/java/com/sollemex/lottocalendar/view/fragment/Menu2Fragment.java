/*
 * Shows a pull-to-refresh list of entries fetched from the getNumberAll endpoint. setMenu wires
 * the RecyclerView, adapter and refresh listener, then starts CallData. CallData downloads on a
 * pool thread and, on the main thread, rebuilds listdata from the Datarow array. When SvConst
 * reports the content as locked, it puts an ad placeholder at index 0. onResume adds or strips
 * that placeholder to match the login and unlock state. The isRefresh and isHaveAdsInList flags
 * are shared by the task, the swipe listener and onResume.
 */
package com.sollemex.lottocalendar.view.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollemex.data.SvCenterShow;
import com.sollemex.data.SvConst;
import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.Menu2Model;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.utils.Utils;
import com.sollemex.lottocalendar.view.activities.DateLottoActivity;
import com.sollemex.lottocalendar.view.adapter.SubMenuAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu2Fragment extends Fragment {

    private static final String TAG = Menu2Fragment.class.getCanonicalName();

    private View rootView = null;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout rlProgress;
    private RecyclerView mRecyclerView;
    /**
     * Backing list passed to SubMenuAdapter; CallData and onResume change it in place and then
     * call notifyDataSetChanged, so setMenu's instance must not be replaced.
     */
    private ArrayList<Menu2Model> listdata;

    /**
     * True from CallData.onPreExecute until its finally block; the swipe listener reads it to
     * ignore swipes while a fetch is running.
     */
    private Boolean isRefresh = false;
    /**
     * Records whether index 0 currently holds the ad placeholder; onResume uses it to decide
     * whether a locked or logged-out user still needs a fetch that inserts one.
     */
    private Boolean isHaveAdsInList = false;

    private SubMenuAdapter subMenuAdapter;

    private BannerShow bannerShow;

    private SvCenterShow centerShow;

    public static Menu2Fragment newInstance() {
        return new Menu2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView = inflater.inflate(R.layout.menu2_fragment, container, false);

            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycleView);
            rlProgress = (RelativeLayout) rootView.findViewById(R.id.rlProgress);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

            rlProgress.setVisibility(View.GONE);

            // setMenu uses mRecyclerView and swipeRefreshLayout, so it must run after the
            // findViewById calls above.
            setMenu();

            // onResume calls statusLogin on centerShow, so it has to be assigned here before the
            // fragment resumes.
            centerShow = new  SvCenterShow(requireActivity());
        return rootView;
    }

    public class CallData extends AsyncTask<String, Void, String> {

        String response = null;
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isRefresh = true;

        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // The body goes into the response field and the method returns null; onPostExecute
                // reads the field, not its result argument. If the GET throws, response stays null
                // and only the refresh state is reset.
                response = ApiCall.GET("Menu2FRAG",Consts.getNumberAll);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {

                if (response != null) {

                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").trim().equals("True")) {

                        // The placeholder is cleared along with the data rows, so the flag is
                        // reset here and set again below only if a new placeholder is added.
                        if (listdata.size() > 0) {
                            listdata.clear();

                            isHaveAdsInList = false;
                        }

                        jsonArray = jsonObject.getJSONArray("Datarow");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonposition = jsonArray.getJSONObject(i);

                            // The local named link holds the JSON desc value and route holds the
                            // JSON link value; they reach the Menu2Model constructor in that
                            // order, with 1 as the third argument.
                            String link = jsonposition.getString("desc").trim();
                            String route = jsonposition.getString("link").trim();

                            Menu2Model object = new Menu2Model(link, route, 1);

                            listdata.add(object);
                        }

                        // When locked, a placeholder whose third argument is 0 goes to index 0, so
                        // three server rows become four items with the data at positions 1 to 3.
                        if (!SvConst.INSTANCE.isUnlock()) { // add ads listView
                            listdata.add(0,new Menu2Model("ads","ads",0));
                            isHaveAdsInList = true;
                        }
                        else { isHaveAdsInList = false;}

                        subMenuAdapter.notifyDataSetChanged();

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This also runs when response is null, the status is not "True" or parsing
                // fails. That stops the spinner and allows another swipe.
                isRefresh = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            super.onPostExecute(result);
        }
    }

    private void setMenu() {

        listdata = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        bannerShow = new BannerShow(requireActivity(), Utils.getUUID(requireActivity()));

        // The click handler indexes listdata by adapter position, so the list order must match
        // what the adapter shows, including the placeholder at index 0.
        subMenuAdapter = new SubMenuAdapter(getActivity(),listdata, new SubMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intentDate = new Intent(getActivity(), DateLottoActivity.class);
                intentDate.putExtra("link", listdata.get(position).link);
                intentDate.putExtra("titleDate", listdata.get(position).strDate);
                startActivity(intentDate);
            }
        },bannerShow);

        mRecyclerView.setAdapter(subMenuAdapter);

        // Initial load; it does not check isRefresh, but onPreExecute sets it before any swipe can
        // be handled.
        new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        swipeRefreshLayout.setProgressViewOffset(true,50,200);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a running fetch only hides the spinner, so at most one
                // swipe-started fetch runs at a time.
                if (!isRefresh) {
                    isRefresh = true;
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        Consts.loge("OnResume Menu2 Fragment statusLogin " + centerShow.statusLogin());
        Consts.loge("OnResume Menu2 Fragment isUnlock " + SvConst.INSTANCE.isUnlock());
        Consts.loge("OnResume Menu2 Fragment isHaveAdsInList " + isHaveAdsInList);

        // The fetch rules below follow the login and unlock state. Logged in and unlocked: fetch
        // if the list is empty, otherwise drop placeholder rows. Logged in but locked, or logged
        // out: fetch only if no placeholder is present, because that fetch inserts one.
        if (centerShow!= null)
        if (centerShow.statusLogin()) { /// login true
            Consts.loge("OnResume Menu2 Fragment statusLogin true");
            if (SvConst.INSTANCE.isUnlock()) { /// unlock true
                Consts.loge("OnResume Menu2 Fragment isUnlock true");
                if (listdata.size()<=0) {
                    Consts.loge("OnResume Menu2 Fragment listdataShow.size() = 0 ");
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else {

                    Consts.loge("OnResume Menu2 Fragment listdata.size() > 0 ");

                        for (int i=0; i<listdata.size(); i++) {
                            Consts.loge("OnResume Menu2 Fragment for check professor ads ");
                            // Rows whose strDate equals "ads" are removed in place and the flag is
                            // cleared.
                            if (listdata.get(i).strDate.equals("ads")) {
                                isHaveAdsInList = false;
                                Consts.loge("OnResume Menu2 Fragment for professor ads remove " + i);
                                listdata.remove(i);
                            }
                        }
                    if (subMenuAdapter != null) {
                        subMenuAdapter.notifyDataSetChanged();
                    }
                }
            }
            else { // isUnlock false
                Consts.loge("OnResume Menu2 Fragment isUnlock false");
                if (!isHaveAdsInList) {
                    // If the setMenu fetch has not yet posted its result, the flag is still false
                    // and another fetch starts; each one clears the list before refilling it.
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

        }
        else {
            if (!isHaveAdsInList) { /// isHaveAdsInList false
                new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        }
    }
}
