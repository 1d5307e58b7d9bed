/*
 * Holds measurement counts for all, night and day, and turns them into a table row. Each cell is
 * the count followed by a unit suffix. The cells go in the order total, day, night, unlike the
 * component order.
 */
package de.fenbetia.desktopclient.report.jte.components.measurement;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleRow;

record DayNightDistribution(long nTotal, long nNight, long nDay) {
	private static final String NO_UNIT = "";

	SimpleRow asTableRow(String title) {
		return asTableRow(title, NO_UNIT);
	}

	SimpleRow asTableRow(String title, String unit) {
		return SimpleRow.of(title, unitString(nTotal, unit), unitString(nDay(), unit), unitString(nNight(), unit));
	}

	private String unitString(long value, String unit) {
		return value + unit;
	}
}
