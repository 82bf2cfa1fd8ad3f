package com.melvaza.datasource.core;

import com.melvaza.datasource.ArrayDataSource;
import com.melvaza.datasource.ListDataSource;
import com.melvaza.datasource.MapDataSource;
import com.melvaza.datasource.SimpleDataSource;
import com.melvaza.datasource.SortedValuesMapDataSource;
import com.melvaza.schema.datasourceFramework.DatasourceType;
import com.melvaza.schema.datasourceFramework.DatasourcesDocument;
import com.melvaza.schema.datasourceFramework.ParamType;
import com.melvaza.serverutils100.InstalledLocations;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlOptions;

/**
 * DataSourceFactory is central class of the framework. It is responsible for creating data source object,
 * initializing with supplied parameters, providing it to caller. 
 */
public class DataSourceFactory {

	/** The class holding constants string, ResourceBundle instance. */
	private static ResourceBundle fmkConfig = ResourceBundle.getBundle("com.melvaza.datasource.core.dsconfig");

	/** Logger for this class. */
	private static final Log LOGGER = LogFactory.getLog(DataSourceFactory.class);

	/** The Constant DATASOURCE_CONFIG_FILE_NAME. */
	private static final String DATASOURCE_CONFIG_FILE_NAME = "dsconfigFileName";

	/** The dsconfig file name. */
	private static final String dsconfigFileName = fmkConfig.getString(DATASOURCE_CONFIG_FILE_NAME);

	/** The dsconfig file path. */
	private static String dsconfigFilePath = "";

	/** The component registry. */
	private static Map datasourceMap = Collections.synchronizedMap(new TreeMap());

	/** The singleton instance of this class. */
	private static DataSourceFactory singletonInstance;

	/**
	 * Instantiates a new DataSourceFactory.
	 */
	private DataSourceFactory()
	{
		// Any failure while reading or parsing is thrown to the caller, so getInstance keeps no
		// instance and reads the file again on the next call.
		try
		{
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Trying to creating instance of DSFatory for first time");
			}

			XmlOptions xmlOptions = new XmlOptions();
			xmlOptions.setLoadStripWhitespace();
			xmlOptions.setCharacterEncoding("UTF-8");
			xmlOptions.setLoadLineNumbers();
			xmlOptions.setLoadStripProcinsts();
			xmlOptions.setUseDefaultNamespace();

			// The file name comes from the dsconfig resource bundle, so the path is the install
			// home plus local/config plus that name.
			dsconfigFilePath = InstalledLocations.getIWHome() + "/local/config/" + dsconfigFileName;

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Loading datasource config file from path = " + dsconfigFilePath);
			}

			DatasourcesDocument dsConfigDoc = DatasourcesDocument.Factory.parse(new File(dsconfigFilePath), xmlOptions);

			DatasourcesDocument.Datasources datasources = dsConfigDoc.getDatasources();
			DatasourceType[] datasourceTypes =  datasources.getDatasourceArray();

			for (int i = 0; i < datasourceTypes.length; i++) 
			{
				DatasourceType datasourceType = datasourceTypes[i];
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Adding component " + datasourceType.getName() + " to registry");
				}
				// Two entries with the same name leave only the later one. The TreeMap keeps names
				// in sorted order.
				datasourceMap.put(datasourceType.getName(), datasourceType);					
			}

		}
		catch(Exception e)
		{
			throw new IllegalStateException("Unable to load datasource config file " + dsconfigFilePath, e);
		}
	}

	/**
	 * Static method for getting instance of this class object.
	 * 
	 * @return a reference to the singleton instance.
	 */
	public static synchronized DataSourceFactory getInstance()
	{
		// Being synchronized, this parses the config file only once even when the first calls come
		// from several threads.
		if(singletonInstance == null)
		{
			singletonInstance = new DataSourceFactory();
		}
		return singletonInstance;
	}

	/**
	 * Returns the list of all data source components available in registry. 
	 *
	 * @param namespace the namespace
	 * @return Set containing keys of components
	 */
	public Set getDatasourceComponentNames(String namespace)
	{
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("getDatasourceComponentNames called with namespace = " + namespace);
		}

		// A null or blank namespace returns the registry's own key set, which is a live view
		// rather than a filtered copy.
		if (namespace != null && namespace.trim().length() > 0)
		{
			Map filteredMap = Collections.synchronizedMap(new TreeMap());
			Iterator keysIte = datasourceMap.keySet().iterator();
			while (keysIte.hasNext()) 
			{
				String key = (String) keysIte.next();
				Object datasourceObj = datasourceMap.get(key);
				if (datasourceObj != null && datasourceObj instanceof DatasourceType)
				{
					DatasourceType dsType = (DatasourceType)datasourceObj;
					if (dsType.getNamespace() != null)
					{
						// The namespace match ignores case.
						if (namespace.equalsIgnoreCase(dsType.getNamespace()))
							filteredMap.put(key, dsType);
					}
					else 
					{
						//if namespace property is not set in ds artifact then make it available for all the namespaces.
						filteredMap.put(key, dsType);
					}
				}
			}

			return filteredMap.keySet();
		}
		else
		{
			return datasourceMap.keySet();
		}
	}

	/**
	 * Checks if is data source component exists.
	 * 
	 * @param componentName component name
	 * @return boolean true/false
	 */
	public boolean isComponentExists(String componentName)
	{
		// This only checks for a registry entry; it does not try to load the class.
		if (datasourceMap.get(componentName) != null)
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns the data source object.
	 * 
	 * @param clientSessionId CSClient session id
	 * @param nodeObj node object
	 * @param componentName component name
	 * @param parametersMap map containing all parameters
	 *
	 * @return Datasource object
	 */
	public Object executeComponent(String clientSessionId, String nodeObj, String componentName, Map<String, String> parametersMap)
	{
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Component name received " + componentName);
			LOGGER.debug("Node received " + nodeObj);
			LOGGER.debug("CSClient received " + clientSessionId);
		}

		Object datasourceObj = datasourceMap.get(componentName);
		Map<String, String> paramMap = Collections.synchronizedMap(new HashMap<String, String>());
		// This copies the caller's map so that artifact parameters do not alter it. A null map
		// throws NullPointerException.
		paramMap.putAll(parametersMap);

		if (datasourceObj != null)
		{
			DatasourceType datasourceType = (DatasourceType) datasourceObj;
			ParamType[] params = datasourceType.getParamArray();

			// adding the additional parameters defined by client developer in the artifact xml file.
			for (int i = 0; i < params.length; i++) 
			{
				ParamType param = params[i];
				// An artifact parameter replaces a caller-supplied parameter with the same name.
				paramMap.put(param.getName(), param.getStringValue());
			}

			String className = datasourceType.getClassname();

			Class datasourceClass = null;
			try 
			{
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Loading class " + className);
				}
				datasourceClass = Class.forName(className);
				if (datasourceClass ==null)
					throw new Exception();
			}
			catch (Exception e) 
			{
				LOGGER.error("Unable to load class " + className + " for key = " + componentName, e);	
				return null;
			}

			Object object = null;
			try {
				object = datasourceClass.newInstance();
			} catch (InstantiationException e) {
				LOGGER.error("Unable to instantiate class " + className + " for key = " + componentName, e);	
			} catch (IllegalAccessException e) {
				LOGGER.error("Unable to access contructor class " + className + " for key = " + componentName, e);
			}

			// The first matching interface wins, in the order Simple, Array, Map, List,
			// SortedValues. A class that implements both MapDataSource and
			// SortedValuesMapDataSource therefore runs as a plain map and its result is not
			// sorted. A null object matches none of them and ends in the error branch.
			if (object instanceof SimpleDataSource)
			{
				SimpleDataSource simpleDatasource = (SimpleDataSource) object;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Returning simple datasource " + simpleDatasource);
				}

				return simpleDatasource.execute(clientSessionId, nodeObj, paramMap);
			}
			else if (object instanceof ArrayDataSource)
			{
				ArrayDataSource arrayDatasource = (ArrayDataSource) object;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Returning Array datasource " + arrayDatasource);
				}			
				return arrayDatasource.execute(clientSessionId, nodeObj, paramMap);
			}
			else if (object instanceof MapDataSource)
			{
				MapDataSource mapDatasource = (MapDataSource) object;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Returning Map datasource " + mapDatasource);
				}

				DataSourceContext contextObj = new DataSourceContextImpl();
				contextObj.setSessionId(clientSessionId);
				contextObj.setServerContext(nodeObj);
				contextObj.addAllParameters(paramMap);

				return mapDatasource.execute(contextObj);
			}
			else if (object instanceof ListDataSource)
			{
				ListDataSource datasource = (ListDataSource) object;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Returning List datasource " + datasource);
				}

				DataSourceContext contextObj = new DataSourceContextImpl();
				contextObj.setSessionId(clientSessionId);
				contextObj.setServerContext(nodeObj);
				contextObj.addAllParameters(paramMap);

				return datasource.execute(contextObj);
			}
			else if (object instanceof SortedValuesMapDataSource)
			{
				SortedValuesMapDataSource datasource = (SortedValuesMapDataSource)object;
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Returning SortedValuesMap datasource " + datasource);
				}

				DataSourceContext contextObj = new DataSourceContextImpl();
				contextObj.setSessionId(clientSessionId);
				contextObj.setServerContext(nodeObj);
				contextObj.addAllParameters(paramMap);

				Map<String, String> originalMap = datasource.execute(contextObj);
				Map<String, String> sortMap = new LinkedHashMap<String, String>();
				String value;
				Iterator<String> keysIte = originalMap.keySet().iterator();
				while (keysIte.hasNext()) 
				{
					String key = keysIte.next();
					value = "";
					String valueString = originalMap.get(key);
					// Null, empty or whitespace-only values are stored as an empty string.
					if (valueString != null && valueString.trim().length() > 0)
					{
						value = valueString;
					}
					else
					{
						new Exception().printStackTrace();
					}
					sortMap.put(key, value);				
				}

				// The map is rebuilt in ascending value order. The TreeSet holds each value once, and
				// every key holding it follows in iteration order. For example, if iteration yields
				// a=pear, b=apple, c=pear, the result is b=apple, a=pear, c=pear.
				List<String> mapKeys = new ArrayList<String>(sortMap.keySet());
				List<String> mapValues = new ArrayList<String>(sortMap.values());			
				sortMap.clear();	
				TreeSet<String> sortedSet = new TreeSet<String>(mapValues);	
				Object[] sortedArray = sortedSet.toArray();	
				for (int i = 0; i < sortedArray.length; i++){	
					for (int j = 0; j < mapValues.size(); j++){
						if (sortedArray[i].equals(mapValues.get(j)))
							sortMap.put(mapKeys.get(j), (String)sortedArray[i]);	
					}
				}	

				return sortMap;
			}
			else
			{
				LOGGER.error("Unable to determine type of datasource:" + componentName);
				return null;
			}
		}
		else
		{
			// An unknown component name returns null without logging anything.
			return null;
		}
	}
}
