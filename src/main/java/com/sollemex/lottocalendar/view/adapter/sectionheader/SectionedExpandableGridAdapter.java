/*
 * Lays out a mixed list of Section headers and Item images in a GridLayoutManager, where each
 * header spans a full row and each item fills one cell. The runtime class of each list element
 * decides its span, view type, layout and binding. Items load their image with Picasso from the
 * string returned by Item.getName and report taps with their position. Headers show a name and a
 * Thai-formatted date, pass name taps and toggle changes to the two listeners, and take their
 * background from the section's colour string. The adapter only reports toggle changes; the caller
 * must change the shared list and notify the adapter before any expansion shows.
 */
package com.sollemex.lottocalendar.view.adapter.sectionheader;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.Item;
import com.sollemex.lottocalendar.model.Section;
import com.sollemex.lottocalendar.tools.DateFormatter;

import java.util.ArrayList;

public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<SectionedExpandableGridAdapter.ViewHolder> {
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_ADS = 2;
    private final Context mContext;
    private final ItemClickListener mItemClickListener;
    private final SectionStateChangeListener mSectionStateChangeListener;
    /**
     * Each element must be a Section or an Item: anything else is typed as an item and fails the
     * cast to Item in onBindViewHolder.
     */
    private ArrayList<Object> mDataArrayList;
    /**
     * Side length in pixels of each square item cell.
     */
    int screenWight;

    BannerShow bannerShow;

    /**
     * @param context                 Context for inflating views.
     * @param dataArrayList           List as ArrayList of either Section/Item.
     * @param lm                      RecyclerView's layout manager.
     * @param itemClickListener       Item Click Listener.
     * @param sectionStateChangeListener Section Expand/Collapse Listener.
     */
    public SectionedExpandableGridAdapter(final Context context, ArrayList<Object> dataArrayList, final GridLayoutManager lm,
                                          ItemClickListener itemClickListener, SectionStateChangeListener sectionStateChangeListener, int screenWight, BannerShow bannerShow) {
        mContext = context;
        mItemClickListener = itemClickListener;
        mSectionStateChangeListener = sectionStateChangeListener;
        this.mDataArrayList = dataArrayList;
        this.screenWight=screenWight;
        this.bannerShow=bannerShow;


        /**
         * A section occupies the complete row (span count of the grid),
         * an item takes a span size of 1.
         */
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // This lookup reads the list at layout time, so the list must not change without
                // the adapter being notified.
                return isSection(position) ? lm.getSpanCount() : 1;
            }
        });
    }

    /**
     * Method to check if the row is Section or Item.
     */
    private boolean isSection(final int position) {
        return mDataArrayList.get(position) instanceof Section;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int layoutId;
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                layoutId = R.layout.layout_section;
                break;
            case VIEW_TYPE_ITEM:
                layoutId = R.layout.layout_item;
                break;
            // Any view type other than the two handled here falls back to the item layout.
            default:
                layoutId = R.layout.layout_item;
        }

        // The view type is passed to the holder so it looks up only the views that its layout has.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false),viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Branches on the type the holder was created with, which matches getItemViewType for the
        // position being bound.
        switch (holder.viewType) {

            case VIEW_TYPE_ITEM:
                final Item item = (Item) mDataArrayList.get(position);
                // Exceptions from building the image request are only logged, and the cell keeps
                // whatever image it showed before.
                try {
                    Picasso.get().load(item.getName()).into(holder.img);
                }catch (Exception e){
                    e.printStackTrace();
                }


                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The position is captured at bind time, so a tap reports the index the
                        // cell had when it was last bound.
                        mItemClickListener.itemClicked(item, position);
                    }
                });
                break;
            case VIEW_TYPE_SECTION:
                final Section section = (Section) mDataArrayList.get(position);

                holder.sectionTextView.setText(section.getName());
                // Starts empty so that a failed date format shows a blank date instead of a
                // recycled holder's old text.
                String strDateFormat="";
                try {
                    strDateFormat= DateFormatter.formateDateThaiDay(section.getStrDate());
                }catch (Exception e){
                    e.printStackTrace();
                }
                holder.tvDate.setText(strDateFormat);
                holder.sectionTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        mItemClickListener.itemClicked(section);
                    }
                });
                // The old listener is removed before setChecked, so restoring this section's state
                // on a recycled holder does not report a change for the section it held before.
                holder.sectionToggleButton.setOnCheckedChangeListener(null);
                holder.sectionToggleButton.setChecked(section.isExpanded);
                holder.sectionToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        mSectionStateChangeListener.onSectionStateChanged(section,b);
                    }
                });
                // The ad shows only in the header at position 0, and only when the context's
                // string form contains "MainActivity"; a default toString begins with the class
                // name.
                if(position==0 && mContext.toString().contains("MainActivity")){
                    Consts.MyLog("testContext","context : "+mContext.toString());
                    holder.adsLinear.setVisibility(View.VISIBLE);
                    Consts.bannerShow2.showNativeList("3",1,holder.view,0);

                }else{
                    // Hidden in all other cases, because recycled header views may have shown the
                    // ad before.
                    holder.adsLinear.setVisibility(View.GONE);
                }

                try {
                    // parseColor accepts strings such as "#FF8800" and throws
                    // IllegalArgumentException on an unknown format; the error is logged and the
                    // header keeps its previous background.
                    holder.LiHeaderSection.setBackgroundColor(Color.parseColor(section.getColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only the section or item type, so item layouts are used for every non-Section
        // element.
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLi,adsLinear;

        TextView slidetitle;

        ImageView img;

        View view;

        TextView tvDate;

        int viewType;
        TextView sectionTextView;

        //Section Views
        ToggleButton sectionToggleButton;
        LinearLayout LiHeaderSection;

        public ViewHolder(final View itemView, int viewType) {
            super(itemView);
            this.viewType=viewType;
            view=itemView;
            // Only the views of the holder's own type are looked up, and the others stay null.
            if(viewType==VIEW_TYPE_ITEM){
                mLi=itemView.findViewById(R.id.mLiItem);

                slidetitle=itemView.findViewById(R.id.slidetitle);

                img=itemView.findViewById(R.id.imageView);

                // Forces each item cell to a square, for example 360 × 360 px when screenWight is
                // 360.
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(screenWight,screenWight);
                mLi.setLayoutParams(parms);
            }else{
                sectionTextView = (TextView) itemView.findViewById(R.id.text_section);
                tvDate=(TextView) itemView.findViewById(R.id.tvDate);
                sectionToggleButton = (ToggleButton) itemView.findViewById(R.id.toggle_button_section);
                LiHeaderSection = (LinearLayout) itemView.findViewById(R.id.LiHeaderSection);
                adsLinear=(LinearLayout) itemView.findViewById(R.id.include);

            }

        }

    }
}
