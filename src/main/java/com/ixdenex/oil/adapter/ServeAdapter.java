/*
 * Lists plain strings, one per serve_item row, with ArrayAdapter writing each string into the
 * serve_item_label text view.
 */
package com.ixdenex.oil.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixdenex.oil.R;

import java.util.List;

/**
 * 服务列表，每行一个名称
 */
public class ServeAdapter extends ArrayAdapter<String> {

    public ServeAdapter(Context context, List<String> list) {
        super(context, R.layout.serve_item, R.id.serve_item_label, list);
    }
}
