package de.fenbetia.desktopclient.report.jte.components.simpletable;

/**
 * Base of the rows and cells of a {@link SimpleTable}: a text content and an optional css class.
 */
public class SimpleElement {
    private String content;
    private String cssClass;

    public SimpleElement() {
    }

    public SimpleElement(String content) {
        this.content = content;
    }

    public SimpleElement(String content, String cssClass) {
        this.content = content;
        this.cssClass = cssClass;
    }

    public String getContent() {
        return content;
    }

    public String getCssClass() {
        return cssClass;
    }
}
