package com.melvaza.datasource.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the example's registry and datasources through the factory as the hosting server does.
 */
public class DataSourceFactoryTest {

	private static DataSourceFactory factory;

	@BeforeClass
	public static void readExampleRegistry() {
		// The factory keeps the first registry it reads, so a missing one is tried first: it must
		// fail and leave the next call free to read the example's.
		System.setProperty("iw.home", "no-such-home");
		try {
			DataSourceFactory.getInstance();
			fail("a missing registry must not give a factory");
		} catch (IllegalStateException expected) {
		}
		System.setProperty("iw.home", "example");
		factory = DataSourceFactory.getInstance();
	}

	/** Runs a component with session "s1" and node "/a/b", and checks that the caller's map stays as it was. */
	private static Object run(String name, String... keysAndValues) {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		Map<String, String> before = new HashMap<String, String>(params);
		Object result = factory.executeComponent("s1", "/a/b", name, params);
		assertEquals(before, params);
		return result;
	}

	@Test
	public void listsNamesByNamespace() {
		String all = "[greeting, lost, plain, profile, ranking, split, trail]";
		assertEquals(all, factory.getDatasourceComponentNames(null).toString());
		assertEquals(all, factory.getDatasourceComponentNames("  ").toString());
		// "trail" is in namespace WEB; profile and ranking have none.
		assertEquals("[greeting, profile, ranking, trail]", factory.getDatasourceComponentNames("web").toString());
		assertTrue(factory.isComponentExists("greeting"));
		assertFalse(factory.isComponentExists("missing"));
	}

	@Test
	public void runsSimple() {
		assertEquals("Hello, Ann!", run("greeting", "name", "Ann", "salutation", "Hi"));
	}

	@Test
	public void runsArray() {
		assertArrayEquals(new String[] {"x", "y;z"}, (String[]) run("split", "text", "x,y;z", "separator", ";"));
	}

	@Test
	public void runsMapWithContext() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("name", "Ann");
		expected.put("role", "reader");
		expected.put("user", "s1");
		expected.put("node", "/a/b");
		assertEquals(expected, run("profile", "name", "Ann", "role", "admin"));
	}

	@Test
	public void runsListWithContext() {
		assertEquals(Arrays.asList("s1", "home", "a", "b", "c.html"), run("trail", "leaf", "c.html", "root", "top"));
	}

	@Test
	public void sortsByValueKeepingRepeatsAndBlankAsEmpty() {
		Map<?, ?> result = (Map<?, ?>) run("ranking", "a", "pear", "b", "apple", "c", "pear", "d", " ", "tier", "tin");
		assertEquals("[d=, node=/a/b, b=apple, tier=gold, a=pear, c=pear, user=s1]", new ArrayList<Object>(result.entrySet()).toString());
	}

	@Test
	public void returnsNullForUnknownNameMissingClassAndClassOfNoKind() {
		assertNull(run("missing"));
		assertNull(run("lost"));
		assertNull(run("plain"));
	}
}
