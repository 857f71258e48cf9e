/*
 * Declares an empty package-private fragment that adds nothing to its base class.
 */
package eu.renririo.adapter;

import eu.renririo.fragment.BaseFragment;

final class HelpFragment extends BaseFragment {
}
