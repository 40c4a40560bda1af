/*
 * A static initializer creates a Hashtable when the class is first loaded and keeps no reference
 * to it.
 */
package com.ui.cache2;

import java.util.Hashtable;

public class Registry {

	static {
		new Hashtable<>();
	}

}
