/*
 * Serves a small list of images as a ViewPager with an effectively endless page count, reusing the
 * same image view for every page that maps to it and tracking which page currently owns each view.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页轮播图适配器：页数极大，第position页显示第position % size张图
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter {

    private ArrayList<ImageView> images;
    /**
     * The page each image was last added for. One image serves many pages, so destroyItem of an
     * old page must leave it alone once a newer page has taken it.
     */
    private Map<View, Integer> pages = new HashMap<>();

    public PagerAdapter(Context context, ArrayList<String> urls, ArrayList<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // Zero when the list is empty, so instantiateItem never takes a modulo by zero.
        return images.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = images.get(position % images.size());
        // The image may still be attached as another page, and a view can have only one parent, so
        // it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        pages.put(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Integer page = pages.get(object);
        // Example with two images: page 6 takes image 0 away from page 4 and records 6, so
        // destroying page 4 afterwards leaves the image in place.
        if (page != null && page == position) {
            container.removeView((View) object);
            pages.remove(object);
        }
    }
}
