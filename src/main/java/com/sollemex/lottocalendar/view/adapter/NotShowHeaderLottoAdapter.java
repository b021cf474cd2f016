/*
 * Builds a grid of ticket images from a list in which entries whose professor is "ads" become
 * native ad rows. The row kind is decided per position from the data. Image cells report taps with
 * their adapter position, and ad rows are filled through the shared Consts.bannerShow2 helper each
 * time they are bound. Because these positions count ad rows, ShowLottoActivity subtracts the
 * earlier ad rows from such a position when launched with "FromMenu" "1".
 */
package com.sollemex.lottocalendar.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.model.ShowLottoModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Flat two-column grid of ticket images without professor headers. An entry whose professor is
 * "ads" is a full-width native ad row; every other entry is one square cell of cellWidth.
 */
public class NotShowHeaderLottoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_ADS = 0;
    /**
     * "1" from the latest-draw tab, "0" from one draw date's screen.
     */
    private final String flag;
    /**
     * Held by reference, so its owner changes it and notifies this adapter.
     */
    private final ArrayList<ShowLottoModel> listdata;
    /**
     * Side of each square image cell, in pixels.
     */
    private final int cellWidth;
    private final OnItemClickListener mOnItemClickListener;
    private final BannerShow bannerShow;
    private final LayoutInflater mLayoutInflater;

    public NotShowHeaderLottoAdapter(String flag, Context context, ArrayList<ShowLottoModel> listdata, int cellWidth,
                                     OnItemClickListener itemClickListener, BannerShow bannerShow) {
        this.flag = flag;
        this.listdata = listdata;
        this.cellWidth = cellWidth;
        this.mOnItemClickListener = itemClickListener;
        this.bannerShow = bannerShow;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_lottos_not_header, parent, false));
        }
        return new AdsViewHolder(mLayoutInflater.inflate(R.layout.ads_native, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewItemHolder = (ViewHolder) holder;
            try {
                // Picasso loads asynchronously into the cell, and a failed load leaves it blank.
                Picasso.get().load(listdata.get(position).strImage).into(viewItemHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter position is read at tap time, so it stays right when rows above change
            // without a rebind.
            viewItemHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        } else {
            // Ad rows are filled by the shared helper in Consts on every bind, including when a
            // recycled ad row is bound again.
            Consts.bannerShow2.showNativeList("3", 1, holder.itemView, 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing.
        return listdata == null ? 0 : listdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The null-safe equals makes an entry with no professor an image cell.
        return "ads".equals(listdata.get(position).strProfessor) ? TYPE_ADS : TYPE_ITEM;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // Makes each cell square at cellWidth.
            itemView.findViewById(R.id.LiItem).setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellWidth));
        }
    }

    public static class AdsViewHolder extends RecyclerView.ViewHolder {
        public AdsViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the tapped cell and its adapter position (ad rows included).
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
