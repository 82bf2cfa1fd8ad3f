/*
 * Builds an in-memory datasources document with the same XmlOptions the factory uses to parse its
 * config file, adds one datasource entry, and prints that entry's XML to standard output without
 * reading or writing any file.
 */
package com.melvaza.datasource.core;

import com.melvaza.schema.datasourceFramework.DatasourceType;
import com.melvaza.schema.datasourceFramework.DatasourcesDocument;

import org.apache.xmlbeans.XmlOptions;

public class UnitTester {

	public static void main(String[] args) {
		XmlOptions xmlOptions = new XmlOptions();
		xmlOptions.setLoadStripWhitespace();
		xmlOptions.setCharacterEncoding("UTF-8");
		xmlOptions.setLoadLineNumbers();
		xmlOptions.setLoadStripProcinsts();
		xmlOptions.setUseDefaultNamespace();
		
		DatasourcesDocument dsConfigDoc = DatasourcesDocument.Factory.newInstance(xmlOptions);
		DatasourcesDocument.Datasources ds = dsConfigDoc.addNewDatasources();
		// DataSourceFactory keys its registry by this name and loads the class name by reflection
		// when the entry is executed.
		DatasourceType dst = ds.addNewDatasource();
		dst.setName("rsk");
		dst.setClassname("com.melvaza.model.rsk");
		System.out.println(dst.xmlText());
	}

}
