package binh.app.funnyemotions.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Shows entry N of the given array in cell N, each in the given TextView layout.
 */
public class GridTextAdapter extends ArrayAdapter<String> {

	/**
	 * The resource must be a layout whose root is a TextView.
	 */
	public GridTextAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
	}
}
