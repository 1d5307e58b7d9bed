/*
 * Empty class; the mapping comes from the interface's default toReport method.
 */
package de.fenbetia.desktopclient.report.jte.components.classification;

public class ClassificationPanelMapperImpl implements ClassificationPanelMapper {
}
