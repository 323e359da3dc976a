/*
 * Callback reporting a filter item's selection state, index and value list.
 */
package com.solvavel.e2e.interfaces;

import java.util.ArrayList;

public interface AdvancedFilterInterface {
	public void OnFilterItemSelected(boolean isSelected,int selectedIndex,ArrayList<String> values);
}
