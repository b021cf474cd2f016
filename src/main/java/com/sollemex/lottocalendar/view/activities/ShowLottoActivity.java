/*
 * Shows a swipeable pager of ticket images built from the list in the launching intent, with ad
 * rows removed. onCreate filters that list, moves the start index, opens the local database and
 * sets up the pager. Every page change goes through showPage, whether it comes from a swipe or
 * from the previous/next buttons, and showPage refreshes the counter, professor strip, saved icon
 * and dots. Save writes the current ticket to the database. Share exports the bitmap already
 * loaded for the current page to the media store and sends it. The database opened in onCreate is
 * closed in onDestroy.
 */
package com.sollemex.lottocalendar.view.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.lottocalendar.R;
import com.sollemex.lottocalendar.commonclass.AppPreference;
import com.sollemex.lottocalendar.commonclass.BannerShow;
import com.sollemex.lottocalendar.commonclass.Consts;
import com.sollemex.lottocalendar.databinding.ActivityShowLottoBinding;
import com.sollemex.lottocalendar.db.DBAdapter;
import com.sollemex.lottocalendar.model.ShowLottoModel;
import com.sollemex.lottocalendar.utils.Utils;
import com.sollemex.lottocalendar.view.dialog.RequestAccessMediaFilePermissionDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages through ticket images ("QuestionListExtra", starting at "Current"): professor, position,
 * previous / next, save to "my lotto", share. Ad rows of the list are not pages; with "FromMenu"
 * "1" the start position counts them (the flat grid's adapter position).
 */
public class ShowLottoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that ties the storage permission answer in onRequestPermissionsResult back to
     * the share tap.
     */
    private static final int REQUEST_WRITE_STORAGE = 124;
    private ActivityShowLottoBinding binding;
    /**
     * The pages: only the non-ad entries, in the order received. The pager adapter, showPage and
     * onClick all index into it with the same position.
     */
    private final ArrayList<ShowLottoModel> listdata = new ArrayList<>();
    private DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowLottoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The tap that opened this screen is handled: list screens take taps again.
        Utils.CheckClick = false;

        // A missing extra leaves listdata empty.
        ArrayList<ShowLottoModel> extra = (ArrayList<ShowLottoModel>) getIntent().getSerializableExtra("QuestionListExtra");
        int current = getIntent().getIntExtra("Current", 0);
        boolean countsAds = "1".equals(getIntent().getStringExtra("FromMenu"));
        int start = current;
        // Drops ad rows, and moves the start index back once for each ad row before the tapped
        // position when that position counts them. Example: entries A, ads, B, C with Current 3
        // and FromMenu "1" give start 2, and listdata A, B, C puts C at index 2. Without "1",
        // Current is already taken as an index among the non-ad entries.
        if (extra != null) {
            for (int i = 0; i < extra.size(); i++) {
                if ("ads".equals(extra.get(i).strProfessor)) {
                    if (countsAds && i < current) start--;
                } else {
                    listdata.add(extra.get(i));
                }
            }
        }
        // Must be open before the first showPage call, which queries it for the saved icon.
        dbAdapter = new DBAdapter(this);
        dbAdapter.openDB();

        // Replaces the shared banner helper held in Consts with one bound to this screen.
        Consts.bannerShow = new BannerShow(this, new AppPreference(this).getUDID());
        Consts.bannerShow.getShowBannerSmall(0);

        binding.viewpager.setAdapter(new LottoPagerAdapter());
        // Swipes and button moves alike reach showPage through this listener.
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.imBack.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);
        binding.imgAddMyLotto.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        // Clamps the start into the page range. A start past the end gives the last page, and an
        // empty list gives min(start, -1) = -1, then 0, which showPage ignores. showPage is also
        // called directly because the pager only reports a selection when the item changes, so
        // page 0 would get no callback.
        int first = Math.max(0, Math.min(start, listdata.size() - 1));
        binding.viewpager.setCurrentItem(first, false);
        showPage(first);
    }

    /**
     * Refreshes everything outside the pager for one page. position must lie within listdata, and
     * an empty list returns at once.
     */
    private void showPage(int position) {
        if (listdata.isEmpty()) return;
        ShowLottoModel model = listdata.get(position);
        binding.tvPosition.setText((position + 1) + "/" + listdata.size());
        binding.tvProfessor.setText(model.strProfessor);
        try {
            // A null or unparseable color throws here; the exception is caught and the previous
            // background stays.
            binding.mRlColor.setBackgroundColor(Color.parseColor(model.strColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the filled icon when this ticket's id is already stored, so the icon follows both
        // swipes and the save tap.
        binding.imgAddMyLotto.setImageResource(dbAdapter.CheckIsDataAlreadyInDBorNot(model.id) ? R.drawable.img_add_active : R.drawable.img_add);
        // Rebuilds the dots on every call, one per page, with only the current one drawn filled.
        binding.dots.removeAllViews();
        for (int i = 0; i < listdata.size(); i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(i == position ? R.drawable.bg_cricle : R.drawable.bg_cricle_grid);
            binding.dots.addView(dot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onClick(View view) {
        // Every button acts on the page the pager shows now.
        int position = binding.viewpager.getCurrentItem();
        if (view.getId() == R.id.imBack) {
            finish();
        } else if (view.getId() == R.id.backBtn) {
            // Moves stop at both ends, and each move reaches showPage through the page listener.
            if (position > 0) binding.viewpager.setCurrentItem(position - 1);
        } else if (view.getId() == R.id.nextBtn) {
            if (position < listdata.size() - 1) binding.viewpager.setCurrentItem(position + 1);
        } else if (view.getId() == R.id.imgAddMyLotto && !listdata.isEmpty()) {
            ShowLottoModel model = listdata.get(position);
            // A ticket already stored is not added again and shows no toast. showPage then redraws
            // the icon either way.
            if (!dbAdapter.CheckIsDataAlreadyInDBorNot(model.id)) {
                dbAdapter.addMyLotto(model.id, model.strProfessor, model.strColor, model.strImage, model.strDate);
                Toast.makeText(this, getString(R.string.str_save_success), Toast.LENGTH_SHORT).show();
            }
            showPage(position);
        } else if (view.getId() == R.id.imgShare) {
            // Below Android 10 the media-store write in shareImage needs the storage permission.
            // From Android 10 on, no check is made.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
            } else {
                shareImage();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // An empty result, as when the request is cancelled, counts as denied and opens the
            // explanation dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareImage();
            } else {
                new RequestAccessMediaFilePermissionDialog(this).show();
            }
        }
    }

    /**
     * Shares the image of the page on screen through the media store, with the app's hashtag.
     */
    private void shareImage() {
        // Finds the current page by the Integer tag set in instantiateItem, so only a page the
        // pager has already created is found.
        View page = binding.viewpager.findViewWithTag(binding.viewpager.getCurrentItem());
        // Nothing is shared while the image is still loading or has failed, since the ImageView
        // then holds no bitmap drawable.
        if (!(page instanceof ImageView) || !(((ImageView) page).getDrawable() instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) page).getDrawable()).getBitmap();
        // insertImage stores a copy in the shared gallery and returns its content URI as text. It
        // returns null when the insert fails, which ends the share with no message.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null);
        if (path == null) return;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_hashtag));
        startActivity(Intent.createChooser(share, getString(R.string.app_name)));
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        dbAdapter.closeDB();
        super.onDestroy();
    }

    private class LottoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listdata.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, because instantiateItem returns the
            // view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // The tag lets shareImage find this page by its position.
            imageView.setTag(position);
            try {
                // Picasso loads asynchronously, and a failed load leaves the page blank.
                Picasso.get().load(listdata.get(position).strImage).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added once the pager drops the page.
            container.removeView((View) object);
        }
    }
}
