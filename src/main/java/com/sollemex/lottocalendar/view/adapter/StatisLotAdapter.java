/*
 * Feeds a sticky-header list of lottery result rows, one per StatisLotInfo, with each row's date
 * shown in Thai with a Buddhist-era year. The constructor picks a header background resource and a
 * two-colour row alternation from the statistics type string. getView binds each row through a
 * ViewHolder cached in the view's tag and shows a native ad slot only on the first row.
 * getHeaderView picks one of two header layouts from the row's isForm_new flag, and getHeaderId
 * groups consecutive rows that share that flag under one header.
 */
package com.sollemex.lottocalendar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TableLayout;
import android.widget.TextView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.StatisLotInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public  class StatisLotAdapter  extends BaseAdapter  implements StickyListHeadersAdapter,SectionIndexer {
    /**
     * Replaced in the constructor by the caller's list itself, so results must be non-null and
     * later changes to it show up on the next bind.
     */
    private ArrayList<StatisLotInfo> listData = new ArrayList<StatisLotInfo>();
    private LayoutInflater mInflater;
    /**
     * dateNew holds the date text of the row bound last; if a row's date fails to parse, that row
     * shows the previous row's text, or null before any row has parsed.
     */
    private String strTypeStatis,dateNew;

    private BannerShow bannerShow;
    /**
     * Colour resource id used as the header background.
     */
    private int colorss;
    /**
     * ARGB values with alpha 0xAA, chosen per row by position modulo the array length.
     */
    private int[] colors ;
    /**
     * Overwritten on every getView call, so it only refers to the holder of the row bound most
     * recently.
     */
    private ViewHolder viewHolder;

    public StatisLotAdapter(Context context, String strTypeStatis, ArrayList<StatisLotInfo> results, BannerShow bannerShow2) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listData = results;
        this.strTypeStatis=strTypeStatis;
        this.bannerShow=bannerShow2;

        // strTypeStatis must be non-null because equals is called on it; any value other than the
        // two checked gets the third palette.
        if(strTypeStatis.equals("ByDay")){
            colorss=R.color.fm_lot_3;
            colors=new int[]{0xAAFFF9D9, 0xAAFFDBDB};
        }else if(strTypeStatis.equals("ByMonth")){
            colorss=R.color.fm_lot_2;
            colors=new int[]{0xAAF5D4FF, 0xAAC9CAFD};
        }else {
            colorss=R.color.fm_lot_1;
            colors=new int[]{0xAAFFFFCC, 0xAA99FF99};
        }
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * Returns the position boxed as an Integer, not the StatisLotInfo at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available, so a row is inflated and its
        // child views are looked up once and kept in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_statistics_lot, null);
            viewHolder = new ViewHolder();

            viewHolder.text_date = (TextView) convertView.findViewById(R.id.text_date);
            viewHolder.text_one = (TextView) convertView.findViewById(R.id.text_one);
            viewHolder.text_three = (TextView) convertView.findViewById(R.id.text_three);
            viewHolder.text_two = (TextView) convertView.findViewById(R.id.text_two);
            viewHolder.text_first_three = (TextView) convertView.findViewById(R.id.text_first_three);
            viewHolder.text_first_three = (TextView) convertView.findViewById(R.id.text_first_three);

            viewHolder.adInclude=(LinearLayout)convertView.findViewById(R.id.include);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The ad container is shown only at position 0 and hidden elsewhere, because a recycled
        // view that was once row 0 would otherwise keep the ad visible.
        if(position==0){
            viewHolder.adInclude.setVisibility(View.VISIBLE);
            Consts.bannerShow2.showNativeList("6",1,viewHolder.adInclude,0);

        }else{
            viewHolder.adInclude.setVisibility(View.GONE);
        }


        try {
            String inputDate=listData.get(position).getSt_result_date();
            SimpleDateFormat formatter;
            Date date ;
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Expects dates as yyyy-MM-dd, for example "2020-03-16"; a null date throws a
            // NullPointerException, which neither catch below handles.
            date = (Date)formatter.parse(inputDate);
            // Buddhist era year: (year - 1900) + 2443
            int thaiYearMonth = date.getYear() + 2443;
            // The year is concatenated into the pattern as digits, which are not pattern letters,
            // so they are copied literally after the Thai short month name.
            SimpleDateFormat df=new SimpleDateFormat("dd MMM " + thaiYearMonth,new Locale("th", "THA"));
            String newDateStr = df.format(date);
            dateNew=newDateStr;
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        viewHolder.text_date.setText(dateNew);
        viewHolder.text_two.setText(listData.get(position).getSt_last_two());
        viewHolder.text_one.setText(listData.get(position).getSt_first());
        // New-form rows keep separate first-three and last-three strings of space-separated
        // numbers, and each number goes on its own line.
        if(listData.get(position).isForm_new()){
            viewHolder.text_first_three.setText(listData.get(position).getSt_first_three().replace(" ","\n"));
            viewHolder.text_three.setText(listData.get(position).getSt_last_three().replace(" ","\n"));
        }else{
            // Old-form rows need at least four space-separated tokens in the last-three string:
            // "123 456 789 012" shows "123\n456" and "789\n012". Fewer tokens throw
            // ArrayIndexOutOfBoundsException.
            String[] last3=listData.get(position).getSt_last_three().split(" ");
            viewHolder.text_first_three.setText(last3[0]+"\n"+last3[1]);
            viewHolder.text_three.setText(last3[2]+"\n"+last3[3]);
        }

        // For example, position 3 uses colors[1].
        convertView.setBackgroundColor(colors[position % colors.length]);

        return convertView;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // A new header view is inflated on each call and convertView is not reused; the else
        // branch is the exact complement, so one of the two layouts is always chosen.
        if(listData.get(position).isForm_new()){
            convertView= mInflater.inflate(R.layout.item_statistics_header_lot_new, parent, false);
        }else if (!listData.get(position).isForm_new()){
           convertView = mInflater.inflate(R.layout.item_statistics_header_lot_old, parent, false);
        }

        // Both header layouts must contain layout_title_lot, or this lookup returns null and the
        // next line throws.
        TableLayout layout_title_lot=(TableLayout)convertView.findViewById(R.id.layout_title_lot);
        layout_title_lot.setBackgroundResource(colorss);

        return convertView;


    }


    /**
     * A header id is the position where the current run of rows with the same isForm_new began. It
     * is found by walking back from the position, so forms new,new,old,old give ids
     * 0,0,2,2 in any order of asking.
     */
    @Override
    public long getHeaderId(int position) {
        int start = position;
        // Each call walks back at most to the start of the run, so a run of k equal flags costs up
        // to k steps per call.
        while (start > 0 && listData.get(start - 1).isForm_new() == listData.get(position).isForm_new()) {
            start--;
        }
        return start;
    }

    /**
     * Holds the child views of one row, so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public TextView text_one;
        public TextView text_two;
        public TextView text_date;//วันที่ออก
        public TextView text_three;
        public TextView text_first_three;
        public LinearLayout adInclude;
    }


    /**
     * No section labels are provided, and positions and section indexes map one to one.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionIndex;
    }

    @Override
    public int getSectionForPosition(int position) {
        return position;
    }


}
