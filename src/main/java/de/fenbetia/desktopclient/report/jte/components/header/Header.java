/*
 * Placeholder type with no state or behaviour.
 */
package de.fenbetia.desktopclient.report.jte.components.header;

public class Header {

}
