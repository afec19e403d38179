/*
 * Backs a grid with one image cell per entry of a list of asset paths: count and item come
 * straight from the list and each id is the position. Every call to getView opens and decodes its
 * asset again on the calling thread, with no caching.
 */
package binh.app.funnyemotions.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows in cell N the image decoded from the asset at path N.
 */
public class GridImageAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Stored by reference and not copied, so a later change to the caller's list changes the count
	 * once the grid asks again.
	 */
	private ArrayList<String> pathlist;

	public GridImageAdapter(Context context, ArrayList<String> pathlist) {
		this.context = context;
		this.pathlist = pathlist;
	}

	@Override
	public int getCount() {
		return pathlist.size();
	}

	@Override
	public Object getItem(int position) {
		return pathlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// A recycled view from the grid is reused and only its bitmap replaced.
		if (imageView == null)
			imageView = new ImageView(context);
		try {
			InputStream istr = context.getAssets().open(pathlist.get(position));
			imageView.setImageBitmap(BitmapFactory.decodeStream(istr));
			istr.close();
		} catch (IOException e) {
			// On a failed open the view is returned unchanged, so a reused view keeps the bitmap
			// it had.
			e.printStackTrace();
		}
		return imageView;
	}
}
