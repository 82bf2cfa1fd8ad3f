package com.melvaza.datasource;

import com.melvaza.datasource.core.DataSourceContext;

import java.util.Map;

/**
 * The Interface MapDataSource.
 */
public interface MapDataSource {
	
	/**
	 * Method that needs to be overridden by the developer.
	 * 
	 * @param dsContext DataSourceContext object.
	 * @return Map of all parameters
	 */
	public Map<String, String> execute(DataSourceContext dsContext);
}
