package com.melvaza.example;

import com.melvaza.datasource.SortedValuesMapDataSource;
import com.melvaza.datasource.core.DataSourceContext;

import java.util.Map;
import java.util.TreeMap;

/**
 * Returns every parameter, and the session and server context, keyed by name; the factory
 * orders the result by value.
 */
public class RankingDataSource implements SortedValuesMapDataSource {

	public Map<String, String> execute(DataSourceContext dsContext) {
		Map<String, String> ranking = new TreeMap<String, String>(dsContext.getAllParameters());
		ranking.put("session", dsContext.getSessionId());
		ranking.put("node", dsContext.getServerContext());
		return ranking;
	}
}
