/*
 * Maps a list of source documents into report models and renders them with a jte HTML template
 * into bytes. getReportContext must run before render: it maps each document through the MapStruct
 * mapper class given to the constructor, stores the results in the context and then builds the
 * header/footer layout from that context. render passes the mapped docs and the context to the
 * template. It uses one of two engines held in static fields and shared by every instance: a
 * precompiled one, or one that compiles templates on demand from a source directory.
 */
package de.fenbetia.desktopclient.report.jte;

import de.fenbetia.desktopclient.report.Report;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.ReportMapper;
import de.fenbetia.desktopclient.report.ReportModel;
import de.fenbetia.desktopclient.report.exception.ReportDataMappingException;
import de.fenbetia.desktopclient.report.jte.components.footer.Footer;
import de.fenbetia.desktopclient.report.jte.components.header.Header;
import de.fenbetia.desktopclient.report.jte.components.layout.Layout;

import gg.jte.ContentType;
import gg.jte.TemplateEngine;
import gg.jte.output.StringOutput;
import gg.jte.resolve.DirectoryCodeResolver;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mapstruct.factory.Mappers;

/**
 * Basic implementation of Jte based reports, which covers dynamic and precompiled rendering by offering precompiled and ondemand template engines.
 */
public class JteReport<T> implements Report<T> {

    /**
     * This relative path is resolved once, at class load, against the process working directory.
     * The on-demand engine reads template sources from here, so dynamic rendering finds templates
     * only when the process starts from a matching directory.
     */
    private static final Path resources = Paths.get("src", "main", "java", "de", "iem", "desktopclient", "report", "jte");
    private static final DirectoryCodeResolver codeResolver = new DirectoryCodeResolver(resources.toAbsolutePath());
    private static final TemplateEngine precompiledTemplateEngine = TemplateEngine.createPrecompiled(ContentType.Html);
    private static final TemplateEngine ondemandTemplateEngine = TemplateEngine.create(codeResolver, ContentType.Html);

    String templateName;
    Class<T> baseType;
    Class<? extends ReportModel<T>> reportModelType;
    Class<? extends ReportMapper<T, ? extends ReportModel<T>>> reportModelMapper;

    public JteReport(
            String templateName,
            Class<T> baseType,
            Class<? extends ReportModel<T>> reportModelType,
            Class<? extends ReportMapper<T, ? extends ReportModel<T>>> reportModelMapper
    ) {
        this.templateName = templateName;
        this.baseType = baseType;
        this.reportModelType = reportModelType;
        this.reportModelMapper = reportModelMapper;
    }

    @Override
    public ReportContext<T> getReportContext(List<T> docs) throws ReportDataMappingException {
        return getReportContext(docs, new ReportContext<>());
    }

    @Override
    public ReportContext<T> getReportContext(List<T> docs, ReportContext<T> context) throws ReportDataMappingException {
        // Docs are set before the layout because the footer is built from this same context, so it
        // sees a context that already holds the mapped docs.
        context.setDocs(getReportDocs(docs));
        context.setLayout(getLayout(context));
        return context;
    }

    private List<? extends ReportModel<T>> getReportDocs(List<T> docs) throws ReportDataMappingException {
        try {
            // MapStruct looks up the generated implementation of the mapper interface on each
            // call. Lookup failures and per-document mapping failures both surface as
            // RuntimeException and are rewrapped. An empty input list yields an empty,
            // unmodifiable list.
            ReportMapper<T, ? extends ReportModel<T>> mapper = Mappers.getMapper(reportModelMapper);
            return docs.stream().map(mapper::toReport).toList();
        } catch (RuntimeException e) {
            throw new ReportDataMappingException(e);
        }
    }

    /**
     * Builds the layout with header and footer for the given context.
     */
    private static <T> Layout getLayout(ReportContext<T> context) {
        return new Layout(new Header(), new Footer(context));
    }

    public static TemplateEngine getTemplateEngine(boolean dynamic) {
        return dynamic ? ondemandTemplateEngine : precompiledTemplateEngine;
    }

    @Override
    public byte[] render(ReportContext<T> context) {

        var renderingParams = getRenderingParams(context);
        var engine = getTemplateEngine(context.isRenderDynamic());
        // The engine is static and shared, so this setting also applies to every later render
        // through it.
        engine.setBinaryStaticContent(true);
        var output = new StringOutput();
        // and at last: we render it!
        engine.render(templateName, renderingParams, output);
        // String.getBytes without an argument encodes with the platform default charset.
        return output.toString().getBytes();
    }

    /**
     * Returns the filename of the report.
     * @return default: "Report", may be overridden by implementing types
     */
    @Override
    public String getFilename(ReportContext<T> context) {
        return "Report";
    }

    private Map<String, Object> getRenderingParams(ReportContext<T> context) {
        Map<String, Object> renderingParams = new HashMap<>();
        // Templates receive the mapped models as docs and the whole context as ctx, so renaming a
        // key breaks any template that declares it.
        renderingParams.put("docs", context.getDocs());
        renderingParams.put("ctx", context);
        return renderingParams;
    }
}
