/*
 * Binds a mixed grid of saved tickets: image cells with click and optional delete callbacks, and
 * header rows that show the professor, formatted date and color. Each row's kind comes from its
 * model's own itemType, so the list passed in decides both layout and order. Listeners receive
 * adapter positions, which index that same list with header rows counted. The list is held by
 * reference, so its owner changes it and notifies this adapter itself.
 */
package com.sollemex.lottocalendar.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.model.MyLottoModel;
import com.sollemex.lottocalendar.tools.DateFormatter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The saved "my lotto" tickets: itemType 1 rows are square cells of cellWidth (with a delete
 * button in edit mode), itemType 2 rows are full-width professor headers with the draw date.
 */
public class Menu4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only this itemType gets an image cell. onCreateViewHolder builds every other value, 2
     * included, as a header.
     */
    private final static int TYPE_ITEM = 1;
    private final ArrayList<MyLottoModel> listdata;
    private final int cellWidth;
    /**
     * Fixed for the adapter's life, so switching edit mode needs a new adapter.
     */
    private final Boolean editMode;
    private final OnItemClickListener mOnItemClickListener;
    private final OnDeleteItemClickListener mOnDeleteItemClickListener;
    private final LayoutInflater mLayoutInflater;

    public Menu4Adapter(Context context, ArrayList<MyLottoModel> listdata, int cellWidth, Boolean editMode,
                        OnItemClickListener itemClickListener, OnDeleteItemClickListener deleteItemClickListener) {
        this.listdata = listdata;
        this.cellWidth = cellWidth;
        this.editMode = editMode;
        this.mOnItemClickListener = itemClickListener;
        this.mOnDeleteItemClickListener = deleteItemClickListener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_main_menu, parent, false));
        }
        return new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_professor_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows and item rows both read the same list entry. Which holder arrives here
        // depends on getItemViewType for this position.
        MyLottoModel model = listdata.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewItemHolder = (ViewHolder) holder;
            try {
                Picasso.get().load(model.strImage).into(viewItemHolder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Delete buttons show only in edit mode. GONE also frees their space when edit mode is
            // off.
            viewItemHolder.imgDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The position is read when tapped, not when bound, so it stays right after rows above
            // are added or removed without a rebind.
            viewItemHolder.imgDelete.setOnClickListener(v -> mOnDeleteItemClickListener.onDeleteItemClick(v, holder.getAdapterPosition()));
            viewItemHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        } else {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.tvName.setText(model.strProfessor);
            String strDateFormat = "";
            try {
                // A date the formatter rejects is caught, and the header then shows empty date
                // text.
                strDateFormat = DateFormatter.formateDateThaiDay(model.strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            headerHolder.tvDate.setText(strDateFormat);
            try {
                // A null or unparseable color keeps the layout's own background.
                headerHolder.mRlColor.setBackgroundColor(Color.parseColor(model.strColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the model's itemType exactly as stored.
        return listdata.get(position).getItemType();
    }

    /**
     * Not static, because it reads cellWidth from the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            // Forces each cell square, cellWidth by cellWidth pixels.
            itemView.findViewById(R.id.LiItem).setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellWidth));
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvDate;
        public RelativeLayout mRlColor;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            mRlColor = itemView.findViewById(R.id.mRlColor);
        }
    }

    /**
     * Receives the tapped cell and its adapter position, with header rows counted.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the delete button and its row's adapter position.
     */
    public interface OnDeleteItemClickListener {
        void onDeleteItemClick(View view, int position);
    }
}
