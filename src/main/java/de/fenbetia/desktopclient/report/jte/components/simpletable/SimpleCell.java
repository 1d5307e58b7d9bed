/*
 * A table cell whose content and optional CSS class are handled by SimpleElement.
 */
package de.fenbetia.desktopclient.report.jte.components.simpletable;

public class SimpleCell extends SimpleElement {
    public SimpleCell(String content) {
        super(content);
    }

    public SimpleCell(String content, String cssClass) {
        super(content, cssClass);
    }
}
