/*
 * Runs the whole app under Robolectric and checks it through its views: tab switching, the meme
 * grid's images and share, and the symbol screen's grid, Copy, Share and Clear buttons. Each test
 * gets a fresh activity from start(), and every helper that triggers fragment or background work
 * idles the main looper so that the posted work runs before assertions. The helpers memePaths,
 * asset and decode rebuild the expected bitmaps independently of the app code, so pixel
 * comparisons check what the cells actually show.
 */
package binh.app.funnyemotions;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume; idling then runs the
		// transaction queued by the first tab's selection.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(getMainLooper()).idle();
	}

	private void selectTab(int position) {
		ActionBar actionBar = activity.getActionBar();
		actionBar.selectTab(actionBar.getTabAt(position));
		// The tab's replace is committed on the looper, so without idling the old fragment would
		// still be shown.
		shadowOf(getMainLooper()).idle();
	}

	/** The meme grid once Trolltask's background work has posted its adapter. */
	private GridView memeGrid() throws InterruptedException {
		GridView grid = activity.findViewById(R.id.gridtroll);
		// Polls up to 500 times at 10 ms, about five seconds; if the adapter never arrives the
		// grid is returned anyway and the caller's getAdapter() call fails.
		for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return grid;
	}

	/** The asset names in grid order, spelled as they are shipped. */
	private static ArrayList<String> memePaths() {
		ArrayList<String> paths = new ArrayList<String>();
		// Example: i = 24 gives "memes/a (24).JPG" and i = 25 gives "memes/a (25).jpg"; 83 plus 10
		// names make the 93 cells asserted elsewhere.
		for (int i = 1; i <= 83; i++)
			paths.add("memes/a (" + i + ")." + (i >= 25 && i <= 64 ? "jpg" : "JPG"));
		for (int i = 1; i <= 10; i++)
			paths.add("memes/b (" + i + ").png");
		return paths;
	}

	private static Bitmap decode(InputStream in) throws Exception {
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			// Closes the stream even when decoding throws.
			in.close();
		}
	}

	private Bitmap asset(String path) throws Exception {
		return decode(activity.getAssets().open(path));
	}

	/**
	 * Unwraps a chooser intent after checking its title, and returns the inner intent once it is
	 * shown to be ACTION_SEND.
	 */
	private static Intent chosen(Intent chooser, String title) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		return intent;
	}

	/** Types the text into the symbol screen's field and taps Copy. */
	private EditText typeAndCopy(String text) {
		EditText field = activity.findViewById(R.id.edit_text);
		field.setText(text);
		activity.findViewById(R.id.btncopy).performClick();
		return field;
	}

	private String clipboardText() {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getText().toString();
	}

	@Test
	public void opensOnMemesThenSymbolsThenMemesAgain() throws Exception {
		// The first tab is selected when added, so memes are already the content.
		assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof TrollFragment);
		assertEquals(93, memeGrid().getAdapter().getCount());

		selectTab(1);
		assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof SymbolFragment);
		// Replacing the fragment removes its view, so the troll grid id is no longer found.
		assertNull(activity.findViewById(R.id.gridtroll));
		assertEquals(SymbolFragment.listUniCode.length, ((GridView) activity.findViewById(R.id.gridsymbol)).getCount());

		selectTab(0);
		assertNull(activity.findViewById(R.id.gridsymbol));
		assertEquals(93, memeGrid().getAdapter().getCount());
	}

	@Test
	public void memeGridShowsEveryImageInOrderAlsoWhenViewIsMadeAgain() throws Exception {
		memeGrid();
		// Detaching and attaching the same fragment creates its view again
		Fragment memes = activity.getFragmentManager().findFragmentById(android.R.id.content);
		// commitNow runs at once; detach drops the fragment's view and attach builds it again, so
		// memeGrid waits for a new adapter.
		activity.getFragmentManager().beginTransaction().detach(memes).commitNow();
		activity.getFragmentManager().beginTransaction().attach(memes).commitNow();
		GridView grid = memeGrid();
		ArrayList<String> paths = memePaths();
		assertEquals(paths.size(), grid.getAdapter().getCount());
		for (int i = 0; i < paths.size(); i++) {
			// A null convertView forces a fresh ImageView per cell; sameAs compares pixels and the
			// failure message names the path.
			ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
			Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
			assertTrue(paths.get(i), shown.sameAs(asset(paths.get(i))));
		}
	}

	@Test
	public void tappingMemeSharesItAsPngFile() throws Exception {
		GridView grid = memeGrid();
		// Position 30 is memePaths index 30, that is "memes/a (31).jpg".
		grid.performItemClick(null, 30, 30);

		File file = new File(Environment.getExternalStorageDirectory(), "Share Image Tutorial/sample_wallpaper.png");
		byte[] signature = new byte[4];
		InputStream in = new FileInputStream(file);
		in.read(signature);
		in.close();
		// The first four bytes of any PNG, so the saved file is PNG even though its source is a
		// JPEG.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, signature);
		assertTrue(decode(new FileInputStream(file)).sameAs(asset(memePaths().get(30))));

		Intent share = chosen(shadowOf(activity).getNextStartedActivity(), "Send emoticon to:");
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(file), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void symbolGridShowsEveryEntryInOrderAndTapAppends() {
		selectTab(1);
		GridView grid = activity.findViewById(R.id.gridsymbol);
		// 808 is asserted here as the length of listUniCode, the same array the loop reads.
		assertEquals(808, grid.getAdapter().getCount());
		for (int i = 0; i < 808; i++)
			assertEquals(SymbolFragment.listUniCode[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());

		EditText field = activity.findViewById(R.id.edit_text);
		field.setText("ab");
		// Taps append in order after the existing text: last entry, then first, giving "ab" +
		// [807] + [0].
		grid.performItemClick(null, 807, 807);
		grid.performItemClick(null, 0, 0);
		assertEquals("ab" + SymbolFragment.listUniCode[807] + SymbolFragment.listUniCode[0], field.getText().toString());
	}

	@Test
	public void copyPutsFieldOnClipboardEvenWhenEmpty() {
		selectTab(1);
		typeAndCopy("hi \u263a");
		assertEquals("hi \u263a", clipboardText());
		assertEquals("Text is copied,you can paste wherever you want", ShadowToast.getTextOfLatestToast());

		// Cleared so the next check sees a toast from the second copy, not the first.
		ShadowToast.reset();
		typeAndCopy("");
		assertEquals("", clipboardText());
		assertEquals("Text is copied,you can paste wherever you want", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersFieldTextToChooser() {
		selectTab(1);
		((EditText) activity.findViewById(R.id.edit_text)).setText("\u2605 hey");
		activity.findViewById(R.id.btnshare).performClick();

		Intent share = chosen(shadowOf(activity).getNextStartedActivity(), "share text to:");
		assertEquals("text/*", share.getType());
		assertEquals("\u2605 hey", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void typingAndClearLeaveCopiedTextOnClipboard() {
		selectTab(1);
		EditText field = typeAndCopy("kept");
		((GridView) activity.findViewById(R.id.gridsymbol)).performItemClick(null, 0, 0);
		activity.findViewById(R.id.btnclear).performClick();
		assertEquals("", field.getText().toString());
		assertEquals("kept", clipboardText());
	}
}
