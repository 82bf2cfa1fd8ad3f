/*
 * Stand-in for the hosting server's InstalledLocations, which tells the server's install home.
 * Only what this library calls: the home comes from the system property iw.home (-Diw.home=DIR).
 */
package com.melvaza.serverutils100;

public class InstalledLocations {

	/**
	 * Gets the install home of the hosting server.
	 *
	 * @return the value of the system property iw.home, or null when it is not set
	 */
	public static String getIWHome() {
		return System.getProperty("iw.home");
	}
}
