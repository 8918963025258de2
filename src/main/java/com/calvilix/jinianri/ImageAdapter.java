package com.calvilix.jinianri;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows one picture per page of a help screen's Gallery; helpActivity and help2Activity each
 * hand it their own pictures.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;
	private int[] tupian;// 图片资源

	public ImageAdapter(Context c, int[] tupian) {
		mContext = c;
		this.tupian = tupian;
	}

	public int getCount() {
		return tupian.length;
	}

	public Object getItem(int position) {
		return tupian[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView i = new ImageView(mContext);
		i.setImageResource(tupian[position]);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		i.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		return i;
	}
}
