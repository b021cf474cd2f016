package com.sollemex.lottocalendar.view.adapter.sectionheader;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.model.Item;
import com.sollemex.lottocalendar.model.Section;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the sections and their items in the order added and lays them out in a grid through
 * SectionedExpandableGridAdapter: each section header is followed by its items while it is
 * expanded. A section's item list is kept by reference, so items added to it later show on the
 * next notifyDataSetChanged.
 */
public class SectionedExpandableLayoutHelper implements SectionStateChangeListener {
    private final LinkedHashMap<Section, ArrayList<Item>> mSectionDataMap = new LinkedHashMap<>();
    private final ArrayList<Object> mDataArrayList = new ArrayList<>();
    private final SectionedExpandableGridAdapter mSectionedExpandableGridAdapter;
    private final RecyclerView mRecyclerView;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener,
                                           int gridSpanCount, int screenWight, BannerShow bannerShow) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridSpanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        mSectionedExpandableGridAdapter = new SectionedExpandableGridAdapter(context, mDataArrayList,
                gridLayoutManager, itemClickListener, this, screenWight, bannerShow);
        recyclerView.setAdapter(mSectionedExpandableGridAdapter);
        mRecyclerView = recyclerView;
    }

    public void notifyDataSetChanged() {
        mDataArrayList.clear();
        for (Map.Entry<Section, ArrayList<Item>> entry : mSectionDataMap.entrySet()) {
            mDataArrayList.add(entry.getKey());
            if (entry.getKey().isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
        }
        mSectionedExpandableGridAdapter.notifyDataSetChanged();
    }

    public void addSection(String section, String color, String date, ArrayList<Item> items) {
        mSectionDataMap.put(new Section(section, color, date), items);
    }

    public void clear() {
        mSectionDataMap.clear();
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        if (!mRecyclerView.isComputingLayout()) {
            section.isExpanded = isOpen;
            notifyDataSetChanged();
        }
    }
}
