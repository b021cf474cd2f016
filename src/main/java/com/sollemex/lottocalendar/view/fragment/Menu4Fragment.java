/*
 * Shows the user's saved lotto entries from the local database in a two-column grid. Full-width
 * rows can be shown or hidden, and the grid supports an edit mode and deletion. A tap can open a
 * viewer screen after a popup ad. onCreate works out the cell width and registers edit-mode
 * callbacks, and onCreateView wires the views. onStart, the view toggle, the edit callbacks and
 * each delete all call setDataMyLotto. That method reloads from the database, filters the rows and
 * builds a new adapter, so it needs initComponents to have run first. The handlers share the
 * fields booStatusEdit, booCheckViewHeaderLotto, mTotalScrolled, listdata and listdataShow.
 */
package com.sollemex.lottocalendar.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.db.DBAdapter;
import com.sollemex.lottocalendar.model.MyLottoModel;
import com.sollemex.lottocalendar.model.ShowLottoModel;
import com.sollemex.lottocalendar.utils.Utils;
import com.sollemex.lottocalendar.view.activities.MainActivity;
import com.sollemex.lottocalendar.view.activities.ShowLottoActivity;
import com.sollemex.lottocalendar.view.adapter.Menu4Adapter;

import java.util.ArrayList;

public class Menu4Fragment extends Fragment implements View.OnClickListener {

    private static final String TAG = Menu4Fragment.class.getName();

    private static final int REQUEST_EDIT = 181;

    /**
     * listdata holds the rows the adapter displays after filtering; listdataShow holds only the
     * itemType 1 rows and is handed to the viewer.
     */
    private ArrayList<MyLottoModel> listdata;
    private ArrayList<MyLottoModel> listdataTemp;

    private Menu4Adapter adapter;
    private RecyclerView recyclerView;
    private ImageView imgBack;
    private ImageView imgChangeView;

    private DBAdapter dbAdapter;
    private ArrayList<ShowLottoModel> listdataShow;

    private ItemTouchHelper mItemTouchHelper;
    /**
     * Cell width in pixels, which is half the screen width, passed to the adapter.
     */
    int screenWight;

    private Boolean isBooEdit = false;

    private View rootView = null;

    /**
     * Edit mode flag, set by the MainActivity callbacks or updatefrag. It is passed to each new
     * adapter and decides what a tap does.
     */
    private Boolean booStatusEdit = false;

    private RelativeLayout rlNotAddMyBook;
    /**
     * Holds the first visible adapter position rather than a scrolled distance, and setDataMyLotto
     * scrolls back to it on each reload.
     */
    int mTotalScrolled = 0;
    /**
     * false hides itemType 2 rows and true keeps them. The field lives as long as the fragment
     * instance, so the mode survives view recreation.
     */
    private Boolean booCheckViewHeaderLotto = false;

    public static Menu4Fragment newInstance() {
        return new Menu4Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is available here because onCreate runs after the fragment is attached.
        setColumnGridView();

        Consts.bannerShow.loadPopupBanner(0);

        MainActivity mainActivity = new MainActivity();
        // Both callbacks do the same thing: they store the new edit flag and rebuild the list, so
        // the adapter is recreated in the new mode.
        mainActivity.setUpdateFrag(new MainActivity.UpdateFrag() {
            @Override
            public void onSuccessTrue(boolean status) {
                booStatusEdit = status;
                setDataMyLotto();
            }

            @Override
            public void onSuccessFalse(boolean status) {
                booStatusEdit = status;
                setDataMyLotto();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.menu4_fragment, container, false);
        initComponents();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The reload runs on every start, so entries changed on another screen appear when the
        // user returns.
        setDataMyLotto();
    }

    /**
     * Public way to switch edit mode, with the same effect as the MainActivity callbacks.
     */
    public void updatefrag(Boolean CheckState) {
        booStatusEdit = CheckState;

        setDataMyLotto();
    }

    @Override
    public void onResume() {
        super.onResume();
        Consts.loge("OnResume Menu4 Fragment");
    }

    @Override
    public void onClick(View v) {
    }

    protected void initComponents() {
        imgBack = rootView.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.recycleView);
        // Tells RecyclerView that adapter changes never resize the view itself, which lets it skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);


        rlNotAddMyBook = rootView.findViewById(R.id.rlNotAddMyBook);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);

        TextView tvMsg = rootView.findViewById(R.id.tvMsg);
        // Selecting the title lets it scroll as a marquee when its layout sets that ellipsize
        // mode.
        tvTitle.setSelected(true);

        imgChangeView = rootView.findViewById(R.id.imgChangeView);


        // Two spans, which matches noOfColumns in setColumnGridView, so a one-span cell is half
        // the screen wide.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // View types 0 and 2 take the whole row and type 1 takes half, so two type-1 items
                // sit side by side. The lookup reads the adapter field at layout time, which means
                // it always uses the newest adapter set by setDataMyLotto.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2; // number of columns of the grid
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        //to know the scroll position
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because GridLayoutManager is a subclass of LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                mTotalScrolled = layoutManager.findFirstVisibleItemPosition();
            }
        });

        imgChangeView.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 // The toggle flips the header mode and the icon
                                                 // together, then rebuilds the list so the filter
                                                 // takes effect.
                                                 if (booCheckViewHeaderLotto) {
                                                     imgChangeView.setImageResource(R.drawable.img_grid);
                                                     booCheckViewHeaderLotto = false;
                                                 } else {
                                                     imgChangeView.setImageResource(R.drawable.img_grid_header);
                                                     booCheckViewHeaderLotto = true;
                                                 }
                                                 setDataMyLotto();
                                             }
                                         }

        );
        //Initail View
        if (booCheckViewHeaderLotto) {
            imgChangeView.setImageResource(R.drawable.img_grid_header);
        } else {
            imgChangeView.setImageResource(R.drawable.img_grid);
        }

    }


    public void setDataMyLotto() {

        //set back last scroll pos
        recyclerView.scrollToPosition(mTotalScrolled);

        listdata = new ArrayList<>();
        listdataTemp = new ArrayList<>();
        dbAdapter = new DBAdapter(getActivity());
        dbAdapter.openDB();
        // The database result replaces the empty list created above.
        listdata = dbAdapter.getMyLotto();


        listdataShow = new ArrayList<>();

        if (listdata.size() > 0) {
            for (int i = 0; i < listdata.size(); i++) {

                // In hidden-header mode, itemType 2 rows are removed in place, and i-- rechecks
                // the same index after the shift. For example, with types [2,1,1], i=0 removes the
                // 2, i becomes -1, then 0, and the first 1 is checked. In both modes only itemType
                // 1 rows reach listdataShow.
                if (!booCheckViewHeaderLotto) {
                    if (listdata.get(i).itemType == 2) {
                        listdata.remove(i--);
                        continue;
                    }
                    if (listdata.get(i).itemType == 1) {
                        listdataShow.add(new ShowLottoModel(listdata.get(i).id, listdata.get(i).strProfessor, listdata.get(i).strColor, listdata.get(i).strImage, listdata.get(i).strDate));
                    }
                }
                else {
                    if (listdata.get(i).itemType == 1) {
                        listdataShow.add(new ShowLottoModel(listdata.get(i).id, listdata.get(i).strProfessor, listdata.get(i).strColor, listdata.get(i).strImage, listdata.get(i).strDate));
                    }
                }
            }
        }

        // The check runs after filtering, so a list holding only header rows in hidden mode shows
        // the empty-state layout.
        if (listdata.size() > 0) {
            rlNotAddMyBook.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            rlNotAddMyBook.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


        // A new adapter is built on each reload with the current list, cell width and edit flag,
        // and the click handlers below capture these lists.
        adapter = new Menu4Adapter(getActivity(), listdata, screenWight, booStatusEdit,
                new Menu4Adapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Utils.CheckClick is a shared flag: a tap that opens the viewer holds it until
                        // the viewer clears it; an edit-mode tap lets it go again.
                        if (!Utils.CheckClick) {
                            Utils.CheckClick = true;
                            //Check Edit Menu4
                            if (!booStatusEdit) {
                                // Outside edit mode the popup ad is shown first, and the viewer
                                // opens only once it closes, receiving every itemType 1 row.
                                Consts.bannerShow.showPopupBanner(2,
                                        new BannerShow.onAdClosed() {
                                            @Override
                                            public void onAdClosed() {
                                                Intent intent = new Intent(getActivity(), ShowLottoActivity.class);
                                                intent.putExtra("QuestionListExtra", listdataShow);
                                                // The start value comes from the tapped row's
                                                // intCurent field. position indexes listdata, which
                                                // in header mode also holds rows absent from
                                                // listdataShow, so the indices of the two lists can
                                                // differ.
                                                intent.putExtra("Current", listdata.get(position).intCurent);
                                                getActivity().startActivity(intent);
                                            }
                                        });
                            } else {
                                // In edit mode the shared flag is released at once, so later taps
                                // still react, and the user gets a toast instead of the viewer.
                                Utils.CheckClick = false;
                                Toast.makeText(getActivity(), getResources().getString(R.string.str_save_menu4), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                },
                new Menu4Adapter.OnDeleteItemClickListener() {
                    @Override
                    public void onDeleteItemClick(View view, int position) {
                        // The row is deleted from the database by id. The in-memory remove and
                        // notify keep the current adapter consistent until setDataMyLotto replaces
                        // it with a fresh load.
                        dbAdapter.deleteMyLotto(listdata.get(position).id);
                        listdata.remove(position);
                        adapter.notifyDataSetChanged();
                        setDataMyLotto();
                    }
                }

        );

        //set data to UI
        recyclerView.setAdapter(adapter);
    }

    /**
     * Cell width is the screen width in pixels divided by the two grid columns; for example, a
     * 1080 px wide display gives 540.
     */
    public void setColumnGridView() {

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // This needs an attached activity, which is why it runs from onCreate.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int noOfColumns = 2;
        int screen_width = displayMetrics.widthPixels;
        screenWight = screen_width / noOfColumns;
    }
}
