package com.melvaza.datasource;

import com.melvaza.datasource.core.DataSourceContext;

import java.util.Map;

/**
 * The Interface SortedValuesMapDataSource.
 */
public interface SortedValuesMapDataSource {
	
	/**
	 * Method that needs to be overridden by the developer.
	 *
	 * @param dsContext the ds context
	 * @return Map of all parameters in sorted order (by values)
	 */
	public Map<String, String> execute(DataSourceContext dsContext);
}
