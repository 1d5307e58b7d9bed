/*
 * Memberless implementation; every method comes from the interface defaults.
 */
package de.fenbetia.desktopclient.report.jte.components.profile;

public class ProfilePanelMapperImpl implements ProfilePanelMapper{

}
