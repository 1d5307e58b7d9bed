/*
 * Empty class; the mapping comes from the interface's default toReport method.
 */
package de.fenbetia.desktopclient.report.jte.components.dipping;

public class DippingPanelMapperImpl implements DippingPanelMapper {
}
