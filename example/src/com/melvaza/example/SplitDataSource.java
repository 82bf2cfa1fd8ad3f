package com.melvaza.example;

import com.melvaza.datasource.ArrayDataSource;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * Splits the parameter "text" at each occurrence of the parameter "separator".
 */
public class SplitDataSource implements ArrayDataSource {

	public String[] execute(String clientSessionId, String nodeObj, Map parametersMap) {
		String separator = (String) parametersMap.get("separator");
		return ((String) parametersMap.get("text")).split(Pattern.quote(separator));
	}
}
