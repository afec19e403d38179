/*
 * Shows a grid of images bundled as assets and lets the user share one. A background task fills
 * pathlist with asset paths, then sets the grid adapter on the UI thread. A tap decodes the chosen
 * asset, writes it as a PNG to one fixed file on external storage, and starts a share chooser with
 * that file's Uri.
 */
package binh.app.funnyemotions;

import android.app.Fragment;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import binh.app.funnyemotions.adapter.GridImageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class TrollFragment extends Fragment {

	private GridView mgallery;
	/**
	 * Shared by the task, the adapter and the click handler. A tap's position indexes it directly,
	 * so the adapter must keep its order.
	 */
	private ArrayList<String> pathlist = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_trollface, container, false);

		mgallery = (GridView) rootView.findViewById(R.id.gridtroll);

		// Runs again each time the view is created.
		Trolltask task = new Trolltask();
		task.execute();

		mgallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bitmap bitmap = null;
				try {
					// If decoding fails, bitmap stays null and the compress call below throws,
					// which the broad catch then tells the user.
					bitmap = getBitmapFromAsset(pathlist.get(position));
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				// Write the chosen image to external storage so it can be shared as a file
				File filepath = Environment.getExternalStorageDirectory();
				File dir = new File(
						filepath.getAbsolutePath() + "/Share Image Tutorial/");
				dir.mkdirs();
				// The same name is used on every tap, so each share overwrites the previous file.
				File file = new File(dir, "sample_wallpaper.png");
				try {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/*");

					FileOutputStream fOut = new FileOutputStream(file);
					try {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
						fOut.flush();
					} finally {
						// Closes the stream even when compress throws, such as on a null bitmap.
						fOut.close();
					}
					Uri uri = Uri.fromFile(file);

					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, "Send emoticon to:"));
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "Could not share this image", Toast.LENGTH_SHORT).show();
				}
			}
		});

		return rootView;
	}

	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = getActivity().getAssets();
		InputStream istr = assetManager.open(strName);
		// decodeStream returns null when the data cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	class Trolltask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The fragment outlives its view, so a view made again starts from an empty list
			pathlist.clear();
			// Asset file names differ in extension case between ranges
			for(int i=1;i<=24;i++)
				pathlist.add("memes/a ("+ i +").JPG");
			// For example, i = 25 gives "memes/a (25).jpg"; the four loops add 93 paths in all.
			for(int i=25;i<=64;i++)
				pathlist.add("memes/a ("+ i +").jpg");
			for(int i=65;i<=83;i++)
				pathlist.add("memes/a ("+ i +").JPG");
			for(int i=1;i<=10;i++)
				pathlist.add("memes/b ("+ i +").png");	
					
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// onPostExecute runs on the UI thread, which setAdapter requires.
			mgallery.setAdapter(new GridImageAdapter(getActivity(), pathlist));

		}
	}
}
