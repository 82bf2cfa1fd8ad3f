/*
 * Captures standard output while UnitTester.main runs and checks the single trimmed line it
 * prints.
 */
package com.melvaza.datasource.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UnitTesterTest {

	@Test
	public void printsTheEntryItBuilds() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			UnitTester.main(new String[0]);
		} finally {
			// Restored in finally so a failing main does not leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertEquals("<xml-fragment name=\"rsk\" classname=\"com.melvaza.model.rsk\"/>", printed.toString().trim());
	}
}
