/*
 * Bundles a header and a footer into one immutable record.
 */
package de.fenbetia.desktopclient.report.jte.components.layout;

import de.fenbetia.desktopclient.report.jte.components.footer.Footer;
import de.fenbetia.desktopclient.report.jte.components.header.Header;

public record Layout(Header header, Footer footer) {
}
