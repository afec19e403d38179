package binh.app.funnyemotions;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Tab 0 shows TrollFragment and every other tab SymbolFragment, so the order of addTab decides
 * which tab shows what.
 */
public class MainActivity extends Activity implements ActionBar.TabListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getActionBar();
		// Tab mode must be set for the added tabs to appear in the action bar.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// The first tab added is selected, so the memes show on start
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_troll).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_symbol).setTabListener(this));
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// A new fragment each time, so its lists start empty
		ft.replace(android.R.id.content, tab.getPosition() == 0 ? new TrollFragment() : new SymbolFragment());
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}
}
