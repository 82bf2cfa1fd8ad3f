package com.melvaza.datasource;

import com.melvaza.datasource.core.DataSourceContext;

import java.util.List;

/**
 * The Interface ListDataSource.
 */
public interface ListDataSource {
	
	/**
	 * The execute method, returns a list of parameters
	 * 
	 * @param dsContext DataSourceContext object
	 * @return List of all parameters
	 */
	public List<String> execute(DataSourceContext dsContext);
}
