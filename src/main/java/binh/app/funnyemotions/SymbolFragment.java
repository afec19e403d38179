/*
 * Builds a symbol keyboard screen. A grid shows every string in listUniCode, and tapping a cell
 * appends that string to an edit field. That field is the one buffer shared by all the handlers.
 * Three text views act as buttons on that buffer: one copies its whole text to the clipboard, one
 * hands it to another app through a share chooser, and one empties it. All views are looked up and
 * all listeners attached inside onCreateView, so the fields are only set once the view has been
 * created.
 */
package binh.app.funnyemotions;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import binh.app.funnyemotions.adapter.GridTextAdapter;

public class SymbolFragment extends Fragment {

	public static final String[] listUniCode={"\u3042", "\u3044", "\u3046", "\u3048", "\u304a", "\u3041", "\u3043",
	    "\u3045", "\u3047", "\u3049", "\u304b", "\u304d", "\u304f", "\u3051", "\u3053", "\u304c", "\u304e",
	    "\u3050", "\u3052", "\u3054", "\u3055", "\u3057", "\u3059", "\u305b", "\u305d", "\u3056", "\u3058",
	    "\u305a", "\u305c", "\u305e", "\u305f", "\u3061", "\u3064", "\u3066", "\u3068", "\u3060", "\u3062",
	    "\u3065", "\u3067", "\u3069", "\u306a", "\u306b", "\u306c", "\u306d", "\u306e", "\u306f", "\u3072",
	    "\u3075", "\u3078", "\u307b", "\u3070", "\u3073", "\u3076", "\u3079", "\u307c", "\u3071", "\u3074",
	    "\u3077", "\u307a", "\u307d", "\u307e", "\u307f", "\u3080", "\u3081", "\u3082", "\u3084", "\u3083",
	    "\u3086", "\u3085", "\u3088", "\u3087", "\u3089", "\u308a", "\u308b", "\u308c", "\u308d", "\u3063",
	    "\u308f", "\u308e", "\u3093", "\u3092", "\u30a2", "\u30a4", "\u30a6", "\u30a8", "\u30aa", "\u30a1",
	    "\u30a3", "\u30a5", "\u30a7", "\u30a9", "\u30ab", "\u30ad", "\u30af", "\u30b1", "\u30b3", "\u30ac",
	    "\u30ae", "\u30b0", "\u30b2", "\u30b4", "\u30b5", "\u30b7", "\u30b9", "\u30bb", "\u30bd", "\u30b6",
	    "\u30b8", "\u30ba", "\u30bc", "\u30be", "\u30bf", "\u30c1", "\u30c4", "\u30c6", "\u30c8", "\u30c0",
	    "\u30c2", "\u30c5", "\u30c7", "\u30c9", "\u30ca", "\u30cb", "\u30cc", "\u30cd", "\u30ce", "\u30cf",
	    "\u30d2", "\u30d5", "\u30d8", "\u30db", "\u30d0", "\u30d3", "\u30d6", "\u30d9", "\u30dc", "\u30d1",
	    "\u30d4", "\u30d7", "\u30da", "\u30dd", "\u30de", "\u30df", "\u30e0", "\u30e1", "\u30e2", "\u30e4",
	    "\u30e3", "\u30e6", "\u30e5", "\u30e8", "\u30e7", "\u30e9", "\u30ea", "\u30eb", "\u30ec", "\u30ed",
	    "\u30c3", "\u30ef", "\u30ee", "\u30f3", "\u30f2", "\u2015", "\u252c", "\u2510", "\u250f", "\u2533",
	    "\u2513", "\u251c", "\u253c", "\u2524", "\u2523", "\u254b", "\u252b", "\u2514", "\u2534", "\u2518",
	    "\u2517", "\u253b", "\u251b", "\u250e", "\u2530", "\u2512", "\u250d", "\u252f", "\u2511", "\u2520",
	    "\u2542", "\u2528", "\u251d", "\u253f", "\u2525", "\u2516", "\u2538", "\u251a", "\u2515", "\u2537",
	    "\u2519", "\u252e", "\u252d", "\u2532", "\u2531", "\u251f", "\u2527", "\u2536", "\u2535", "\u253a",
	    "\u2539", "\u251e", "\u2526", "\u2522", "\u252a", "\u2546", "\u2545", "\u253e", "\u253d", "\u2521",
	    "\u2529", "\u254a", "\u2549", "\u2540", "\u2541", "\u2500", "\u2502", "\u2501", "\u2503", "\u2504",
	    "\u2505", "\u2506", "\u2507", "\u2550", "\u2551", "\u2553", "\u2552", "\u2555", "\u2554", "\u2556",
	    "\u2557", "\u2558", "\u2559", "\u255a", "\u255b", "\u255c", "\u255d", "\u255e", "\u255f", "\u2561",
	    "\u2560", "\u2561", "\u2562", "\u2563", "\u2564", "\u2565", "\u2566", "\u2567", "\u2568", "\u2569",
	    "\u256a", "\u256b", "\u256c", "\u256d", "\u256e", "\u256f", "\u2570", "\u2571", "\u2572", "\u2573",
	    "\u2574", "\u00a2", "\u00a3", "\u20b9", "\u00a5", "\u0e3f", "\u20a0", "\u20a1", "\u20a2", "\u20a3",
	    "\u20a4", "\u20a5", "\u20a6", "\u20a7", "\u20a8", "\uffe6", "\u20aa", "\u20ab", "\u20ac", "\u20ad",
	    "\u20ae", "\u20af", "\u20b0", "\u20b1", "\uff04", "\uffe0", "\uffe1", "\uffe5", "\u00a4", "\u279e",
	    "\u279f", "\u27a0", "\u27a1", "\u279c", "\u27a2", "\u27a3", "\u27a4", "\u27a5", "\u27a6", "\u27b1",
	    "\u27af", "\u27b2", "\u27b4", "\u27b3", "\u27b5", "\u27b6", "\u27bd", "\u27ab", "\u27aa", "\u27bb",
	    "\u27bc", "\u27ac", "\u27ad", "\u27be", "\u21d0", "\u21cf", "\u21d1", "\u21d2", "\u21d3", "\u21d4",
	    "\u21d5", "\u21d8", "\u21d9", "\u21e6", "\u21d7", "\u21d6", "\u2190", "\u2191", "\u2192", "\u2193",
	    "\u2194", "\u2195", "\u2196", "\u2197", "\u2198", "\u2199", "\u21a4", "\u21a5", "\u21a6", "\u21a7",
	    "\u21a8", "\u21b8", "\u21b9", "\u21ae", "\u21e4", "\u21e5", "\u21f1", "\u21f2", "\u21de", "\u21df",
	    "\u21a9", "\u21aa", "\u21ab", "\u21ac", "\u21ad", "\u21dd", "\u21b0", "\u21b1", "\u21b2", "\u21b3",
	    "\u21b4", "\u21b5", "\u21af", "\u21b7", "\u21ba", "\u21bb", "\u21dc", "\u21b6", "\u21bc", "\u21bd",
	    "\u21be", "\u21bf", "\u21c0", "\u21c1", "\u21c2", "\u21c3", "\u21c4", "\u21c5", "\u21c6", "\u21c7",
	    "\u21c8", "\u21ca", "\u21c9", "\u21cd", "\u21ce", "\u27b9", "\u27b8", "\u27b7", "\u27a7", "\u27a8",
	    "\u27a9", "\u27ba", "\u2709", "\u2708", "\u2701", "\u2703", "\u2702", "\u2764", "\u2765", "\u2763",
	    "\u2762", "\u2761", "\u2706", "\u272b", "\u272a", "\u2729", "\u272c", "\u272e", "\u272d", "\u272f",
	    "\u2730", "\u2739", "\u2738", "\u2737", "\u2736", "\u2735", "\u2733", "\u2731", "\u2767", "\u274a",
	    "\u2749", "\u2748", "\u2747", "\u2745", "\u2744", "\u2743", "\u2742", "\u2741", "\u273f", "\u273e",
	    "\u273d", "\u273c", "\u271b", "\u271c", "\u271d", "\u271e", "\u271f", "\u2720", "\u2601", "\u2600",
	    "\u2605", "\u2606", "\u2661", "\u2665", "\u25c7", "\u25c6", "\u25b3", "\u25b2", "\u25bd", "\u25bc",
	    "\u25a1", "\u25a0", "\u25c1", "\u25c0", "\u25b7", "\u25b6", "\u260f", "\u260e", "\u25a8", "\u25a7",
	    "\u25a6", "\u25a9", "\u25a4", "\u25a5", "\u25cb", "\u25cf", "\u25d0", "\u25d1", "\u25c8", "\u25a3",
	    "\u2664", "\u2660", "\u2667", "\u2663", "\u261d", "\u270c", "\u261e", "\u047c", "\u263a", "\u261c",
	    "\u2669", "\u266a", "\u266c", "\u266d", "\u2642", "\u2640", "\u2030", "\u203b", "\u2032", "\u00b7",
	    "\u2025", "\u2026", "\u201c", "\u201d", "\u201e", "\u2018", "\u2019", "\u201a", "\u00b0", "\u2013",
	    "\u2014", "\u2713", "\u2714", "\u2718", "\u33c2", "\u33d8", "\u2121", "\u00a9", "\u00ae", "\u2122",
	    "\u25e3", "\u25e2", "\u25e5", "\u25e4", "\u25b2", "\u06e9", "\u062a", "\u30c5", "\u30c4", "\u30c3",
	    "\u30b7", "\u00dc", "\u2719", "\u271a", "\u273d", "\u06f5", "\u06de", "\uc720", "\u265a", "\u265b",
	    "\u265c", "\u265d", "\u265e", "\u265f", "\u2654", "\u2655", "\u2656", "\u2657", "\u2658", "\u2659",
	    "\uc6c3", "\u2020", "\u2021", "\u03b5", "\u0457", "\u0437", "\ufe34", "\ufe4f", "\u2680", "\u2681",
	    "\u2682", "\u2683", "\u2684", "\u2685", "\u0e51", "\u223d", "\u221d", "\u00bf", "\u2593", "\ufe4d",
	    "\u2581", "\u2582", "\u2583", "\u2584", "\u2585", "\u2586", "\u2587", "\u2588", "\u2589", "\u258a",
	    "\u258b", "\u258c", "\u258d", "\u258e", "\u258f", "\u2594", "\u2595", "\u25ce", "\u00a7", "\u2668",
	    "\u2299", "\u51f8", "\u2727", "\u00b6", "\u3008", "\u3009", "\u300a", "\u300b", "\u00ab", "\u00bb",
	    "\u300e", "\u300f", "\u3010", "\u3011", "\u3014", "\u3015", "\u3016", "\u3017", "\u2308", "\u2309",
	    "\u230a", "\u230b", "\u300c", "\u300d", "\ufe3b", "\ufe3c", "\ufe35", "\ufe36", "\ufe37", "\ufe38",
	    "\ufe39", "\ufe3a", "\ufe3d", "\ufe3e", "\ufe3f", "\ufe40", "\ufe41", "\ufe42", "\ufe43", "\ufe44",
	    "\u00c0", "\u00c1", "\u00c2", "\u00c3", "\u00c4", "\u00c5", "\u00c6", "\u00e0", "\u00e1", "\u00e2",
	    "\u00e3", "\u00e4", "\u00e5", "\u00e6", "\u00a7", "\u00df", "\u00c7", "\u00e7", "\u00a2", "\u00d0",
	    "\u00ca", "\u00cb", "\u00c8", "\u00c9", "\u00ea", "\u00eb", "\u00e8", "\u00e9", "\u0192", "\u00cf",
	    "\u00cc", "\u00cd", "\u00ce", "\u00ef", "\u00ec", "\u00ed", "\u00ee", "\u00d1", "\u00f1", "\u00d2",
	    "\u00d8", "\u00d3", "\u00d4", "\u00d5", "\u00d6", "\u0152", "\u00f8", "\u00f2", "\u00f3", "\u00f4",
	    "\u00f5", "\u00f6", "\u03b8", "\u00fe", "\u00de", "\u00a7", "\u00da", "\u00d9", "\u00db", "\u00dc",
	    "\u00fc", "\u00fb", "\u00f9", "\u00fa", "\u00ff", "\u00dd", "\u0178", "\u00fd", "\u014b", "\u00f0",
	    "\u0153", "\u24d0", "\u24d1", "\u24d2", "\u24d3", "\u24d4", "\u24d5", "\u24d6", "\u24d7", "\u24d8",
	    "\u24d9", "\u24da", "\u24db", "\u24dc", "\u24dd", "\u24de", "\u24df", "\u24e0", "\u24e1", "\u24e2",
	    "\u24e3", "\u24e4", "\u24e5", "\u24e6", "\u24e7", "\u24e8", "\u24e9", "\u2460", "\u2461", "\u2462",
	    "\u2463", "\u2464", "\u2465", "\u2466", "\u2467", "\u2468", "\u2469", "\u246a", "\u246b", "\u246c",
	    "\u246d", "\u246e", "\u246f", "\u2470", "\u2471", "\u2472", "\u2473", "\u2474", "\u2475", "\u2476",
	    "\u2477", "\u2478", "\u2479", "\u247a", "\u247b", "\u247c", "\u247d", "\u249c", "\u249d", "\u249e",
	    "\u249f", "\u24a0", "\u24a1", "\u24a2", "\u24a3", "\u24a4", "\u24a5", "\u24a6", "\u24a7", "\u24a8",
	    "\u24a9", "\u24aa", "\u24ab", "\u24ac", "\u24ad", "\u24ae", "\u24af", "\u24b0", "\u24b1", "\u24b2",
	    "\u24b3", "\u24b4", "\u24b5", "\u3260", "\u3261", "\u3262", "\u3263", "\u3264", "\u3265", "\u3266",
	    "\u3267", "\u3268", "\u3269", "\u326a", "\u326b", "\u326c", "\u326d", "\u326e", "\u326f", "\u3270",
	    "\u3271", "\u3272", "\u3273", "\u3274", "\u3275", "\u3277", "\u3276", "\u3278", "\u3279", "\u327a",
	    "\u327b" };

	
   /**
    * Holds the text being composed. All four listeners read or write it, so it must be assigned
    * before any of them can fire, which onCreateView does first.
    */
   private EditText editText;
   /**
    * These button-like text views are kept as fields only so their listeners can be set right
    * after lookup; nothing reads them after onCreateView.
    */
   private TextView copy;
   private TextView share;
   private TextView clearAll;
	
	GridView mgallery;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the Fragment framework adds the returned view to the
		// container itself; passing true would make it try to add the view a second time.
		View rootView = inflater.inflate(R.layout.fragment_symbol, container,
				false);
		
		editText=(EditText)rootView.findViewById(R.id.edit_text);

		mgallery = (GridView) rootView.findViewById(R.id.gridsymbol);
		// The adapter receives the same array object that the click handler indexes, so cell
		// positions and array indices line up.
		GridTextAdapter customAdapter = new GridTextAdapter(getActivity(), R.layout.grid_item_layout,listUniCode);
		mgallery.setAdapter(customAdapter);
		mgallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// append always adds at the end of the current text, not at the cursor. With text
				// "ab" and a tap on position 0, the field becomes "ab" followed by listUniCode[0].
				editText.append(listUniCode[position]);
			}
		});
		
		
		copy=(TextView)rootView.findViewById(R.id.btncopy);
		copy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		      // The clipboard service is fetched through the hosting activity on every click, so
		      // the fragment must be attached when the button is pressed.
		      ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE); 		   
		      // Copies the whole text as plain text, replacing the previous clip. An empty field
		      // copies an empty string and still shows the toast below.
		      clipboard.setText(editText.getText().toString());
		      Toast.makeText(getActivity(), "Text is copied,you can paste wherever you want", Toast.LENGTH_SHORT).show();
			}
		});
		
		share=(TextView)rootView.findViewById(R.id.btnshare);
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Takes a snapshot of the text at click time, so later edits do not change what
				// was shared.
				String shareBody = editText.getText().toString();
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/*");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				// createChooser shows the app picker each time instead of letting a saved default
				// app take the text directly.
				startActivity(Intent.createChooser(sharingIntent, "share text to:"));
			}
		});
		
		clearAll=(TextView)rootView.findViewById(R.id.btnclear);
		clearAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empties the buffer, so the next symbol tap starts a fresh string.
				editText.setText("");
			}
		});
		// The returned view becomes the fragment's view; the listeners stay tied to it and to
		// editText.
		return rootView;
	}

}
