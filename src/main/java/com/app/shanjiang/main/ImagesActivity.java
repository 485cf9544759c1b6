/*
 * Full-screen image viewer: it reads the image URLs, the start index and a show-counter flag from
 * the intent. A ViewPager pages through the URLs, with an adapter that builds one ImageView per
 * page, and the "n/total" counter follows the selected page. Tapping any image finishes the
 * activity.
 */
package com.app.shanjiang.main;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;

/**
 * 大图查看：左右滑动浏览图片，点击图片关闭
 */
public class ImagesActivity extends SwipeBackBaseActivity {

    private String[] imgs;
    private TextView indexTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        imgs = getIntent().getStringArrayExtra("ImagesActivity_imgs");
        // A missing array becomes empty so later reads of imgs.length do not meet null; the pager
        // then has no pages.
        if (imgs == null) {
            imgs = new String[0];
        }
        int index = getIntent().getIntExtra("ImagesActivity_index", 0);
        indexTv = (TextView) findViewById(R.id.images_index);
        // The counter is hidden unless the caller passes ImagesActivity_show as true.
        indexTv.setVisibility(getIntent().getBooleanExtra("ImagesActivity_show", false) ? View.VISIBLE : View.GONE);
        ViewPager pager = (ViewPager) findViewById(R.id.images_pager);
        pager.setAdapter(new ImagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(index);
        // Called directly because selecting index 0, which is already current, fires no
        // onPageSelected.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Shows a 1-based position: page 2 of 5 is position 1, giving "2/5".
        indexTv.setText((position + 1) + "/" + imgs.length);
    }

    private class ImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is its ImageView, which destroyItem removes from the
            // container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            APIManager.loadUrlImage(imgs[position], imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
