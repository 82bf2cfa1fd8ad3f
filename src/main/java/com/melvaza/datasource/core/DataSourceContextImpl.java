package com.melvaza.datasource.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * DataSourceContextImpl class wraps CSClient session id, node object and map of parameters for use of framework api user 
 */
public class DataSourceContextImpl implements DataSourceContext
{
	/** The session id. */
	private String sessionId = null;
	
	/** The server context. */
	private String serverContext = null;
	
	/** The parameters. */
	private Map<String, String> parameters = null; 
	
	/**
	 * Instantiates a new data source context impl.
	 */
	public DataSourceContextImpl()
	{
		// The synchronized wrapper makes single put and get calls thread-safe; iterating the map
		// returned by getAllParameters still needs a lock on that map.
		parameters = Collections.synchronizedMap(new HashMap<String, String>());
	}
	
	/**
	 * Sets the session id.
	 * 
	 * @param sessionId Session id
	 */
	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}
	
	/**
	 * Gets the session id.
	 *
	 * @return Session Id
	 */
	public String getSessionId()
	{
		return this.sessionId;
	}
	
	/**
	 * Sets the context.
	 * 
	 * @param context node object
	 */
	public void setServerContext(String context)
	{
		this.serverContext = context;
	}
	
	/**
	 * Gets the server context.
	 *
	 * @return Node context object
	 */
	public String getServerContext()
	{
		return this.serverContext;
	}
	
	/**
	 * Adds the parameters to map.
	 * 
	 * @param paramName parameter name
	 * @param paramValue parameter value
	 */
	public void addParameters(String paramName, String paramValue)
	{
		// A name that is already present has its earlier value replaced.
		this.parameters.put(paramName, paramValue);
	}
	
	/**
	 * Adds all parameters map.
	 *
	 * @param parametersMap parameter map object
	 */
	public void addAllParameters(Map<String, String> parametersMap)
	{
		// Entries from the given map replace any existing values with the same name; a null map
		// throws NullPointerException.
		this.parameters.putAll(parametersMap);
	}
	
	/**
	 * Gets the parameter object from parameter map
	 * 
	 * @param paramName parameter name
	 * @return parameter value
	 */
	public String getParameter(String paramName)
	{
		return parameters.get(paramName);
	}
	
	/**
	 * Returns the parameter map
	 *
	 * @return the all parameters
	 */
	public Map<String, String> getAllParameters()
	{
		// The live map is returned, not a copy, so the caller's changes show up in getParameter.
		return parameters;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("SessionId=");
		sb.append(sessionId);
		sb.append(";\n ServerContext=");
		sb.append(serverContext);
		sb.append(";\n parameters=");
		sb.append(parameters);
		
		return sb.toString();
	}
}
