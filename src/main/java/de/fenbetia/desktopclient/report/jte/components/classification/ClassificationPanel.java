package de.fenbetia.desktopclient.report.jte.components.classification;

import de.fenbetia.desktopclient.report.jte.support.JteDataList;

/**
 * Data object for the Classification Panel
 * in test report.
 * <p>
 * Holds the number of systolic and diastolic measurements
 * above and below their limits.
 */
public class ClassificationPanel {
    /**
     * Each list holds two counts in order: measurements above the limit, then all the others.
     */
    public JteDataList<Integer> sys = new JteDataList<>();
    public JteDataList<Integer> dia = new JteDataList<>();
}
