/*
 * Converts the output of PdfReportRenderer into a PDF/A-3 file with conformance level B. It loads
 * the bytes with PDFBox and adds an sRGB output intent built from a bundled ICC profile. It sets
 * author, creator and producer in the document information and copies them into XMP metadata. It
 * attaches the JSON-serialized report context as an embedded file. All of this happens on one
 * document owned by a single convertToPDFA call, and the document is saved last. I/O, XML
 * transform and XMP field errors surface as PdfAConversionFailedException.
 */
package de.fenbetia.desktopclient.report.renderer;

import de.fenbetia.desktopclient.report.Report;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.exception.ReportRenderingException;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;

import io.avaje.inject.Component;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.transform.TransformerException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.PDFAIdentificationSchema;
import org.apache.xmpbox.schema.XMPBasicSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.type.TextType;
import org.apache.xmpbox.xml.XmpSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.databind.ObjectMapper;

@Component
public class PdfAReportRenderer implements ReportRenderer {

    private static final Logger LOGGER = LoggerFactory.getLogger(PdfAReportRenderer.class);
    /**
     * Used as the file specification name and as the key in the embedded-files tree. An existing
     * entry under this key is replaced, not duplicated.
     */
    public static final String EMBEDDED_RAW_DATA_FILE_NAME = "RAW_DATA";
    private final PdfReportRenderer pdfReportRenderer;
    /**
     * The PDF Version.
     */
    public static final float PDFA_VERSION = 1.7f;
    /**
     * The part and conformance values are written into the pdfaid XMP schema, declaring the file
     * as PDF/A-3B.
     */
    public static final int PDFA_PART_VERSION = 3;
    public static final String PDFA_CONFORMANCE = "B";
    /**
     * Used as the info, output condition and output condition identifier of the output intent.
     */
    public static final String S_RGB_IEC_61966_2_1 = "sRGB IEC61966-2.1";
    public static final String COLORRS_ORG_URL = "http://www.color.org";
    public static final String ADOBE_NAMESPACE_URI = "http://ns.adobe.com/pdf/1.3/";
    public static final String ADOBE_NAMESPACE_PDF_PREFIX = "pdf";
    public static final String ADOBE_NAMESPACEE_PRODUCER_ATTRIBUTE_NAME = "Producer";
    public static final String DOCUMENT_AUTHOR_INFORMATION = "IEM GmbH";

    /**
     * Classpath path of the ICC profile, opened afresh for every conversion.
     */
    private final String iccResource = "/export/pdf/sRGB.icc";


    /**
     * Serializes the whole report context into the embedded JSON attachment.
     */
    private final ObjectMapper objectMapper = ObjectMapperProvider.get();

    public PdfAReportRenderer(PdfReportRenderer pdfReportRenderer) {
        this.pdfReportRenderer = pdfReportRenderer;
    }

    @Override
    public ReportService.ReportFormat getFormat() {
        return ReportService.ReportFormat.PDF_A;
    }

    @Override
    public <T> byte[] render(Report<T> template, ReportContext<T> context) throws ReportRenderingException {
        // Failures in the plain PDF step propagate as they are; only conversion errors get the
        // subclass.
        byte[] pdf = pdfReportRenderer.render(template, context);
        return convertToPDFA(pdf, context);
    }

    private byte[] convertToPDFA(byte[] inputPdf, ReportContext context) throws PdfAConversionFailedException {
        try (PDDocument document = Loader.loadPDF(inputPdf);
             InputStream colorProfileStream = PdfAReportRenderer.class.getResourceAsStream(iccResource)) {
            document.setVersion(PDFA_VERSION);

            PDOutputIntent outputIntent = new PDOutputIntent(document, colorProfileStream);
            outputIntent.setInfo(S_RGB_IEC_61966_2_1);
            outputIntent.setOutputCondition(S_RGB_IEC_61966_2_1);
            outputIntent.setOutputConditionIdentifier(S_RGB_IEC_61966_2_1);
            outputIntent.setRegistryName(COLORRS_ORG_URL);
            document.getDocumentCatalog().addOutputIntent(outputIntent);

            // The metadata stream is attached empty here and filled only after the XMP below has
            // been serialized.
            PDMetadata metadata = new PDMetadata(document);
            document.getDocumentCatalog().setMetadata(metadata);

            String creator = getCreator(context);
            // Mutates the loaded document's own information dictionary, so the new values are
            // saved with the file and also feed the XMP.
            PDDocumentInformation info = createDocumentInfo(document.getDocumentInformation(), DOCUMENT_AUTHOR_INFORMATION, creator);
            // Must come after createDocumentInfo; built earlier, the XMP would copy the source
            // PDF's old author and producer values.
            XMPMetadata xmp = createXMPMetadata(info);
            // Embeds the context as JSON before saving, so the attachment is part of the written
            // bytes.
            embedRawData(document, objectMapper.writeValueAsBytes(context));

            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                XmpSerializer serializer = new XmpSerializer();
                serializer.serialize(xmp, baos, true);
                metadata.importXMPMetadata(baos.toByteArray());
            }

            try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                // An object stream size of 0 writes the objects without compressing them into
                // object streams.
                document.save(os, new CompressParameters(0));
                return os.toByteArray();
            }
        } catch (IOException | TransformerException | BadFieldValueException e) {
            throw new PdfAConversionFailedException(e);
        }
    }

    private String getCreator(ReportContext context) {
        // Builds the creator string from the label returned by I18n.$("FLOW"), a space and the
        // app.version application property. It is used as both creator and producer.
        return I18n.$("FLOW") + " " + context.getApplicationProperties()
                                             .getProperty("app.version");
    }

    private void embedRawData(PDDocument document, byte[] data) throws IOException {
        PDDocumentNameDictionary names = new PDDocumentNameDictionary(document.getDocumentCatalog());
        PDEmbeddedFilesNameTreeNode efTree = names.getEmbeddedFiles();
        if (Objects.isNull(efTree)) {
            efTree = new PDEmbeddedFilesNameTreeNode();
        }

        Map<String, PDComplexFileSpecification> existedNames = efTree.getNames();
        // Copies any existing entries into a new map, so files already attached stay and RAW_DATA
        // is added or overwritten.
        Map<String, PDComplexFileSpecification> efMap = new HashMap<>();
        if ( existedNames != null ) {
            efMap.putAll( existedNames );
        }

        PDComplexFileSpecification fs = new PDComplexFileSpecification();
        fs.setFile(EMBEDDED_RAW_DATA_FILE_NAME);
        fs.setFileUnicode(EMBEDDED_RAW_DATA_FILE_NAME);
        // The PDF/A-3 AFRelationship entry marks the attachment as data associated with the
        // document.
        fs.getCOSObject().setName(COSName.AF_RELATIONSHIP, "Data");

        try (InputStream is = new ByteArrayInputStream(data)) {
            // PDEmbeddedFile reads the stream into the document, so the stream can be closed right
            // after.
            PDEmbeddedFile ef = new PDEmbeddedFile(document, is);
            ef.setSubtype("application/json");
            // Creation and modification dates are set to the same current time.
            ef.setCreationDate(new GregorianCalendar());
            ef.setModDate(ef.getCreationDate());
            fs.setEmbeddedFile(ef);
            fs.setEmbeddedFileUnicode(ef);
            efMap.put(EMBEDDED_RAW_DATA_FILE_NAME, fs);
        }

        efTree.setNames(efMap);
        names.setEmbeddedFiles(efTree);
        document.getDocumentCatalog().setNames(names);
        // Replaces the catalog's associated-files array with one that lists only this
        // specification.
        document.getDocumentCatalog().getCOSObject().setItem(COSName.AF, new COSArray(List.of(fs)));
    }

    private XMPMetadata createXMPMetadata(PDDocumentInformation info) throws BadFieldValueException {
        XMPMetadata xmpMetadata = XMPMetadata.createXMPMetadata();

        PDFAIdentificationSchema pdfaid = new PDFAIdentificationSchema(xmpMetadata);
        xmpMetadata.addSchema(pdfaid);
        pdfaid.setPart(PDFA_PART_VERSION);
        pdfaid.setConformance(PDFA_CONFORMANCE);

        DublinCoreSchema dcSchema = xmpMetadata.getDublinCoreSchema();
        if (dcSchema == null) {
            dcSchema = xmpMetadata.createAndAddDublinCoreSchema();
        }
        // The Dublin Core title and creator come from the information dictionary. The creator is
        // the author value set earlier, not the creator string.
        dcSchema.setTitle(info.getTitle());
        dcSchema.addCreator(info.getAuthor());
        dcSchema.setTitle(info.getTitle());

        // Adds the producer as a pdf:Producer text property under the Adobe PDF namespace, copying
        // the value from the information dictionary.
        dcSchema.addNamespace(ADOBE_NAMESPACE_URI, ADOBE_NAMESPACE_PDF_PREFIX);
        TextType pdfProducerProperty = new TextType(xmpMetadata, ADOBE_NAMESPACE_URI, ADOBE_NAMESPACE_PDF_PREFIX,
                ADOBE_NAMESPACEE_PRODUCER_ATTRIBUTE_NAME, info.getProducer());
        dcSchema.addProperty(pdfProducerProperty);
        XMPBasicSchema xmpBasicSchema = xmpMetadata.getXMPBasicSchema();
        if (xmpBasicSchema == null) {
            xmpBasicSchema = xmpMetadata.createAndAddXMPBasicSchema();
        }
        // Copies the creator string into the XMP CreatorTool, and copies the creation and
        // modification dates from the information dictionary.
        xmpBasicSchema.setCreatorTool(info.getCreator());
        xmpBasicSchema.setCreateDate(info.getCreationDate());
        xmpBasicSchema.setModifyDate(info.getModificationDate());

        return xmpMetadata;
    }

    /**
     * Updates and returns the same object it received. Producer and creator both receive the
     * creator string.
     */
    private PDDocumentInformation createDocumentInfo(PDDocumentInformation info, String author, String creator) {
        info.setAuthor(author);
        info.setCreator(creator);
        info.setProducer(creator);

        return info;
    }

    /**
     * A separate subclass lets callers tell PDF/A conversion failures apart from other rendering
     * failures.
     */
    public static class PdfAConversionFailedException extends ReportRenderingException {
        public PdfAConversionFailedException(Throwable cause) {
            super(cause);
        }
    }
}
