package com.melvaza.datasource.core;

import java.util.Map;

/**
 * The Interface DataSourceContext.
 */
public interface DataSourceContext {
	
	/**
	 * Sets the session id.
	 * 
	 * @param sessionId Session id
	 */
	public void setSessionId(String sessionId);
	
	/**
	 * Gets the session id.
	 *
	 * @return Session Id
	 */
	public String getSessionId();
	
	/**
	 * Sets the context.
	 * 
	 * @param context node object
	 */
	public void setServerContext(String context);
	
	/**
	 * Gets the server context.
	 *
	 * @return Node context object
	 */
	public String getServerContext();
	
	/**
	 * Adds the parameters to map.
	 * 
	 * @param paramName parameter name
	 * @param paramValue parameter value
	 */
	public void addParameters(String paramName, String paramValue);
	
	/**
	 * Adds all parameters map.
	 *
	 * @param parametersMap parameter map object
	 */
	public void addAllParameters(Map<String, String> parametersMap);
	
	/**
	 * Gets the parameter object from parameter map
	 * 
	 * @param paramName parameter name
	 * @return parameter value
	 */
	public String getParameter(String paramName);
	
	/**
	 * Returns the parameter map
	 *
	 * @return the all parameters
	 */
	public Map<String, String> getAllParameters();
}
