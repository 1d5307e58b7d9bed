package de.fenbetia.desktopclient.report.jte.components.averagevalues;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleCell;
import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleRow;
import de.fenbetia.desktopclient.util.I18n;

/**
 * Data record that represents all values that should be displayed
 * for averaged single measurements.
 * <p>
 * A typical row in the final report may look like this:
 * <p>
 * | Systole | mmHg | 123 | &lt;130 | 120 | &lt;135 | 110 | &lt;120 |
 *
 * @param valueAll   The average value for complete recording
 * @param goalAll    The goal limit for the average value in complete recording
 * @param valueDay   The average value for awake hours in recording
 * @param goalDay    The goal limit for the average value in awake hours
 * @param valueNight The average value for asleep hours in recording
 * @param goalNight  The goal limit for the average value in asleep hours
 */
public record AverageValues(Integer valueAll, Integer goalAll, Integer valueDay, Integer goalDay,
                            Integer valueNight, Integer goalNight) {

    /**
     * The class strings carry their own surrounding spaces so they can be joined directly. A
     * flagged value gets " value  above-limit ".
     */
    public static final String ABOVE_LIMIT_CLASS = " above-limit ";
    public static final String DEFAULT_VALUE_CLASS = " value ";

    public static final String DEFAULT_GOAL_CLASS = " center ";

    /**
     * Creates a table row consisting of eight cells based on the
     * given data.
     * <p>
     * Example:
     * <p>
     * | title | unit | valueAll | goalAll | valueDay | goalDay | valueNight | goalNight |
     *
     * @param title The content of the label cell in the row
     * @param unit  The content of the unit cell in the row
     * @return Table row with eight cells as single data record.
     */
    SimpleRow asTableRow(String title, String unit) {

        SimpleCell titleCell = new SimpleCell(title);
        SimpleCell unitCell = new SimpleCell(unit, "unit");

        // A value equal to its goal is flagged, because the goal cell reads "<goal". For example,
        // 130 against a goal of 130 is above the limit. A missing value or a missing goal never
        // flags.
        SimpleCell valueAllCell = getValueCell(valueAll,
                goalAll != null && valueAll != null && valueAll >= goalAll);
        SimpleCell goalAllCell = getGoalCell(goalAll);

        SimpleCell valueDayCell = getValueCell(valueDay,
                goalDay != null && valueDay != null && valueDay >= goalDay);
        SimpleCell goalDayCell = getGoalCell(goalDay);

        SimpleCell valueNightCell = getValueCell(valueNight,
                goalNight != null && valueNight != null && valueNight >= goalNight);
        SimpleCell goalNightCell = getGoalCell(goalNight);

        // Cell order follows the column layout in the Javadoc above: title, unit, then the value
        // and goal pairs for all, day and night.
        return SimpleRow.of(titleCell, unitCell,
                valueAllCell, goalAllCell,
                valueDayCell, goalDayCell,
                valueNightCell, goalNightCell
        );
    }

    /**
     * The aboveLimit flag only matters when a value is present.
     */
    private SimpleCell getValueCell(Integer value, boolean aboveLimit) {
        if (value != null) {
            return new SimpleCell(value.toString(),
                    DEFAULT_VALUE_CLASS + (aboveLimit ? ABOVE_LIMIT_CLASS : ""));
        }
        // A missing average shows a plain dash and never carries the above-limit class.
        return new SimpleCell("-", DEFAULT_VALUE_CLASS);
    }

    private SimpleCell getGoalCell(Integer goal) {
        // Goals are shown as strict upper bounds, so 135 becomes "<135". A missing goal shows a
        // translated dash.
        return new SimpleCell(goal != null ? "<" + goal : I18n.$("-"),
                DEFAULT_GOAL_CLASS);
    }

}
