package de.fenbetia.desktopclient.report;

import com.fasterxml.jackson.annotation.JsonIgnore;

import de.fenbetia.desktopclient.report.jte.components.layout.Layout;
import de.fenbetia.desktopclient.settings.ApplicationProperties;

import java.util.List;

/**
 * Everything a report is rendered from: the mapped documents, the layout, the format and the application properties.
 * It is embedded into the PDF/A report as its raw data, so the application properties are left out.
 */
public class ReportContext<T> {

    private List<? extends ReportModel<T>> docs;
    private Layout layout;
    private boolean renderDynamic;
    @JsonIgnore
    private ApplicationProperties applicationProperties;
    private ReportService.ReportFormat format;

    public ReportContext() {
    }

    public List<? extends ReportModel<T>> getDocs() {
        return docs;
    }

    public void setDocs(List<? extends ReportModel<T>> docs) {
        this.docs = docs;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public boolean isRenderDynamic() {
        return renderDynamic;
    }

    public void setRenderDynamic(boolean renderDynamic) {
        this.renderDynamic = renderDynamic;
    }

    @JsonIgnore
    public ApplicationProperties getApplicationProperties() {
        return applicationProperties;
    }

    @JsonIgnore
    public void setApplicationProperties(ApplicationProperties applicationProperties) {
        this.applicationProperties = applicationProperties;
    }

    public ReportService.ReportFormat getFormat() {
        return format;
    }

    public void setFormat(ReportService.ReportFormat format) {
        this.format = format;
    }
}
