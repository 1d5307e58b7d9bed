package de.fenbetia.desktopclient.report.jte.components.dipping;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleTable;

/**
 * Panel that shows the systolic and diastolic dipping values
 * of the measurements during one recording.
 * <p>
 * Because it inherits from {@link SimpleTable} values and style
 * can be maintained through data mapper
 * {@link DippingPanelMapper}.
 * </p>
 */
public class DippingPanel extends SimpleTable {


}
