package com.melvaza.datasource;

import java.util.Map;

/**
 * The Interface SimpleDataSource.
 */
public interface SimpleDataSource {

	/**
	 * Method that needs to be overridden by the developer.
	 *
	 * @param clientSessionId CSClient session id
	 * @param nodeObj node object
	 * @param parametersMap map with parameters
	 * @return parameter as string
	 */
	public String execute(String clientSessionId, String nodeObj, Map parametersMap);
}
