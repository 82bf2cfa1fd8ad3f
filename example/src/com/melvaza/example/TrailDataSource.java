package com.melvaza.example;

import com.melvaza.datasource.ListDataSource;
import com.melvaza.datasource.core.DataSourceContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the session, the parameter "root", each segment of the server context's path and the
 * parameter "leaf".
 */
public class TrailDataSource implements ListDataSource {

	public List<String> execute(DataSourceContext dsContext) {
		List<String> trail = new ArrayList<String>();
		trail.add(dsContext.getSessionId());
		trail.add(dsContext.getParameter("root"));
		for (String segment : dsContext.getServerContext().split("/")) {
			if (segment.length() > 0) {
				trail.add(segment);
			}
		}
		trail.add(dsContext.getParameter("leaf"));
		return trail;
	}
}
