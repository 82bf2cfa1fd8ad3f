package com.melvaza.datasource;

import java.util.Map;

/**
 * The Interface ArrayDataSource.
 */
public interface ArrayDataSource {

	/**
	 * Method that needs to be overridden by the developer.
	 *
	 * @param clientSessionId CSClient session id
	 * @param nodeObj node object
	 * @param parametersMap map with parameters
	 * @return array consisting of all parameters
	 */
	public String[] execute(String clientSessionId, String nodeObj, Map parametersMap);
}
