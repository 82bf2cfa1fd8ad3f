package com.melvaza.example;

import com.melvaza.datasource.SortedValuesMapDataSource;
import com.melvaza.datasource.core.DataSourceContext;

import java.util.Map;
import java.util.TreeMap;

/**
 * Returns the profile that ProfileDataSource builds, keyed in name order; the factory orders the
 * result by value.
 */
public class RankingDataSource implements SortedValuesMapDataSource {

	public Map<String, String> execute(DataSourceContext dsContext) {
		return new TreeMap<String, String>(new ProfileDataSource().execute(dsContext));
	}
}
