/*
 * Shows a RecyclerView of Menu2Model entries, each either a tappable text row or a native ad slot,
 * chosen by the model's item type. Taps on text rows go with their position to the
 * OnItemClickListener given at construction. Ad rows load a native ad through Consts.bannerShow2
 * and hide their black separator line.
 */
package com.sollemex.lottocalendar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.Menu2Model;

import java.util.ArrayList;

public class SubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Menu2Model> listdata;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private BannerShow bannerShow;
    /**
     * Called on every tap of a text row without a null check, so it must be non-null.
     */
    public OnItemClickListener mOnItemClickListener;
    /**
     * A model whose getItemType equals TYPE_ITEM is a text row; any other value is shown as an ad
     * row.
     */
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_ADS = 0;


    public SubMenuAdapter(Context context, ArrayList<Menu2Model> listdata, OnItemClickListener itemClickListener, BannerShow adsnative) {
        this.listdata = listdata;
        this.context = context;
        this.mOnItemClickListener = itemClickListener;
        this.bannerShow = adsnative;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the ad layout and an AdsViewHolder.
        if(viewType ==TYPE_ITEM) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_menu2, parent, false));
        } else {
            return new AdsViewHolder(mLayoutInflater.inflate(R.layout.ads_native, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewItemHolder = (ViewHolder) holder;
            // The listener is set again on each bind and captures the position at bind time, so a
            // tap reports the position the row had when it was last bound.
            viewItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            // The row label comes from the model's strDate field.
            viewItemHolder.tvName.setText(listdata.get(position).strDate);
        } else if (holder instanceof AdsViewHolder) {
            AdsViewHolder viewAdsHolder = (AdsViewHolder) holder;

            // The ad is given the root of the row's view hierarchy rather than the holder's own
            // view.
            Consts.bannerShow2.showNativeList("4", 1,holder.itemView.getRootView(),0);
            viewAdsHolder.line.setVisibility(View.GONE);

        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public LinearLayout Li;
        /**
         * Holds the same view as the inherited itemView.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.Li = (LinearLayout) itemView.findViewById(R.id.include);
            this.tvName = (TextView) this.itemView.findViewById(R.id.tvName);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Must agree with onCreateViewHolder, which builds a text holder only for TYPE_ITEM.
        if(listdata.get(position).getItemType() == TYPE_ITEM) {
            return TYPE_ITEM;
        } else {
            return TYPE_ADS;
        }
    }
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout line;

        public AdsViewHolder(View view) {
            super(view);
            // The ads layout must contain lineBlack, or line is null and binding throws.
            this.line = view.findViewById(R.id.lineBlack);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
