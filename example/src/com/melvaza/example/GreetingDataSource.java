package com.melvaza.example;

import com.melvaza.datasource.SimpleDataSource;

import java.util.Map;

/**
 * Greets the parameter "name" with the parameter "salutation".
 */
public class GreetingDataSource implements SimpleDataSource {

	public String execute(String clientSessionId, String nodeObj, Map parametersMap) {
		return parametersMap.get("salutation") + ", " + parametersMap.get("name") + "!";
	}
}
