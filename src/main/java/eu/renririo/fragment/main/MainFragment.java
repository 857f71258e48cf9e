/*
 * Base for main-screen fragments: on every resume it asks the MainContainer to select item -1.
 */
package eu.renririo.fragment.main;

import eu.renririo.fragment.BaseFragment;
import eu.renririo.listener.MainContainer;

public abstract class MainFragment extends BaseFragment {

	@Override
	public void onResume() {
		 super.onResume();

		// hide selection
		if (getContainer() != null) {
			((MainContainer) getContainer()).selectItem(-1);
		}
	}
}
