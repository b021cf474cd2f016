/*
 * Builds a three-tab statistics screen. onViewCreated starts CallData, which fetches
 * getLottoStatisticALL. If that request throws, CallData uses the copy cached in AppPreference
 * instead. From the first Datarow entry it turns the three-letter result_day and result_month
 * codes into string resources. It saves the response back to AppPreference, then creates the tabs
 * through ViewPagerAdapter. The tabs are built only after the save because Menu3SubAllFragment
 * reads that saved copy instead of the network, while Menu3SubDayFragment fetches its own data.
 */
package com.sollemex.lottocalendar.view.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall;
import com.sollemex.lottocalendar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Menu3Fragment extends Fragment {

    private static final String TAG = Menu3Fragment.class.getCanonicalName();

    private View rootView = null;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private AppPreference mAppPreference;

    /**
     * Localized month and day names set by CallData; both must be non-empty before the tabs are
     * built, and they appear in the second and third tab titles.
     */
    private String strMont = "";
    private String strDay = "";

    private BannerShow bannerShow;


    public static Menu3Fragment newInstance() {
        return new Menu3Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, before onViewCreated starts CallData, whose fallback and save both
        // use it.
        mAppPreference = new AppPreference(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            rootView = inflater.inflate(R.layout.menu3_fragment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

            viewPager = (ViewPager)  view.findViewById(R.id.viewpager);
            tabLayout = (TabLayout) view.findViewById(R.id.tabs);

            // viewPager and tabLayout must be found first, because onPostExecute attaches the tabs
            // to them.
            new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            bannerShow = new BannerShow(getActivity(), Utils.getUUID(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();

        Consts.loge("OnResume Menu3 Fragment");
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment extends together, so
     * getItem and getPageTitle return matching entries for a position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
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

                // A thrown request falls back to the cached statistics; if the call returns null
                // without throwing, no fallback happens and nothing is shown.
                response = ApiCall.GET("Menu3FRAG",Consts.getLottoStatisticALL);

            } catch (Exception e) {
                e.printStackTrace();
                response = mAppPreference.getLottoStatisticALL();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (response != null) {
                    jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Status").trim().equals("True")) {

                        jsonArray = jsonObject.getJSONArray("Datarow");

                        // Only the first row supplies the day and month. An empty Datarow makes
                        // this throw JSONException, which is caught, so no tabs appear.
                        JSONObject jsonposition = jsonArray.getJSONObject(0);
                        String strd =  checkStrDay(jsonposition.getString("result_day").trim());
                        strDay = strd;
                        String strm = checkStrMonth(jsonposition.getString("result_month").trim());
                        strMont = strm;

                        // The save must come before setupViewPager, so that the All tab finds this
                        // response in AppPreference. A response taken from the fallback is saved
                        // again unchanged.
                        mAppPreference.saveLottoStatisticALL(response);

                        // An unrecognized code yields an empty name, for example "Mar" rather than
                        // "MAR", and then the tabs are never created.
                        if (!strDay.equals("") && !strMont.equals("")) {
                            setupViewPager(viewPager);
                            tabLayout.setupWithViewPager(viewPager);
                        }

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

    private void setupViewPager(ViewPager viewPager) {
        // Child fragments of this fragment host the pages, so their lifecycle follows this
        // fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new Menu3SubAllFragment(), getResources().getString(R.string.str_stiti)+getResources().getString(R.string.str_menu3_all));
        // Month titles get a space after the label and day titles do not, for example str_month +
        // " " + the mon_3 text for "MAR".
        adapter.addFragment(new Menu3SubMonthFragment(), getResources().getString(R.string.str_month)+ " " + strMont);
        adapter.addFragment(new Menu3SubDayFragment(), getResources().getString(R.string.str_day)+strDay);
        viewPager.setAdapter(adapter);

    }

    /**
     * Case-sensitive exact match of English three-letter month codes to mon_1 through mon_12. Any
     * other input, including surrounding spaces, returns an empty string.
     */
    public String checkStrMonth(String str) {
        String strMonth = "";
        if (str.equals("JAN")) {
            strMonth = getString(R.string.mon_1);
        }
        else if (str.equals("FEB")) {
            strMonth = getString(R.string.mon_2);
        }
        else if (str.equals("MAR")) {
            strMonth = getString(R.string.mon_3);
        }
        else if (str.equals("APR")) {
            strMonth = getString(R.string.mon_4);
        }
        else if (str.equals("MAY")) {
            strMonth = getString(R.string.mon_5);
        }
        else if (str.equals("JUN")) {
            strMonth = getString(R.string.mon_6);
        }
        else if (str.equals("JUL")) {
            strMonth = getString(R.string.mon_7);
        }
        else if (str.equals("AUG")) {
            strMonth = getString(R.string.mon_8);
        }
        else if (str.equals("SEP")) {
            strMonth = getString(R.string.mon_9);
        }
        else if (str.equals("OCT")) {
            strMonth = getString(R.string.mon_10);
        }
        else  if (str.equals("NOV")) {
            strMonth = getString(R.string.mon_11);
        }
        else  if (str.equals("DEC")) {
            strMonth = getString(R.string.mon_12);
        }

        return strMonth;
    }

    /**
     * Maps SUN to day_1 through SAT to day_7 with a case-sensitive exact match; unknown codes
     * return an empty string.
     */
    public String checkStrDay(String str) {
        String strDay = "";
        if (str.equals("SUN")) {
            strDay = getString(R.string.day_1);
        }
        else if (str.equals("MON")) {
            strDay = getString(R.string.day_2);
        }
        else if (str.equals("TUE")) {
            strDay = getString(R.string.day_3);
        }
        else if (str.equals("WED")) {
            strDay = getString(R.string.day_4);
        }
        else if (str.equals("THU")) {
            strDay = getString(R.string.day_5);
        }
        else if (str.equals("FRI")) {
            strDay = getString(R.string.day_6);
        }
        else  if (str.equals("SAT")) {
            strDay = getString(R.string.day_7);
        }

        return strDay;
    }
}
