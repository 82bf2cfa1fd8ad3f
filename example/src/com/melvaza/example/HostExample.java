/*
 * Builds the factory from a home folder resolved against the working directory, prints the name
 * listings and existence checks, then runs every listed component with one shared session, node
 * path and map.
 */
package com.melvaza.example;

import com.melvaza.datasource.core.DataSourceFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Does the hosting server's part: sets the install home to the example's folder, then lists and
 * runs the datasources of example/local/config/datasources.xml.
 */
public class HostExample {

	public static void main(String[] args) {
		// Must come before getInstance, which reads the registry under this home, and the relative
		// path only resolves when run from the project root.
		System.setProperty("iw.home", new File("example").getAbsolutePath());
		DataSourceFactory factory = DataSourceFactory.getInstance();

		System.out.println("all components: " + factory.getDatasourceComponentNames(null));
		System.out.println("namespace web: " + factory.getDatasourceComponentNames("web"));
		System.out.println("greeting exists: " + factory.isComponentExists("greeting"));
		System.out.println("missing exists: " + factory.isComponentExists("missing"));

		Map<String, String> params = new HashMap<String, String>();
		params.put("name", "Ann");
		params.put("text", "red,green,blue");
		params.put("leaf", "guide.html");
		params.put("colour", "green");

		for (Object name : new ArrayList<Object>(factory.getDatasourceComponentNames(null))) {
			Object result = factory.executeComponent("session-42", "/sites/docs", (String) name, params);
			// Arrays.toString formats array results, since printing a String[] directly shows only
			// its type and hash.
			if (result instanceof String[]) {
				result = Arrays.toString((String[]) result);
			}
			System.out.println(name + " -> " + result);
		}
	}
}
