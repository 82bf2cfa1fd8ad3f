package com.melvaza.example;

import com.melvaza.datasource.MapDataSource;
import com.melvaza.datasource.core.DataSourceContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Returns every parameter, with the session as "user" and the server context as "node".
 */
public class ProfileDataSource implements MapDataSource {

	public Map<String, String> execute(DataSourceContext dsContext) {
		Map<String, String> profile = new HashMap<String, String>(dsContext.getAllParameters());
		profile.put("user", dsContext.getSessionId());
		profile.put("node", dsContext.getServerContext());
		return profile;
	}
}
