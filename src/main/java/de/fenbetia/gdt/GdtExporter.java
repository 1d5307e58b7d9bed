package de.fenbetia.gdt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Writes a GDT 2.1 record "send examination data" (8000 = 6310), the answer to a request read from a GDT file.
 * The fields are written in the order of the record description, whatever the order they are appended in.
 */
public class GdtExporter {

    /** the order of the fields in the record; fields of the same group keep the order they were appended in */
    private static final List<String> FIELD_ORDER = List.of("8315", "8316", "9206", "9218",
            "0102", "0103", "0132", "3000", "8402", "6200", "6201", "6228", "6302");
    /** the content of a line holds at most 999 bytes less the length, the field id and CR LF */
    private static final int MAX_CONTENT_LENGTH = 999 - 9;

    private final GdtFile exportFile;
    private final GdtSettings settings;
    private final List<String[]> fields = new ArrayList<>();

    public GdtExporter(GdtFile exportFile, GdtSettings settings) {
        this.exportFile = exportFile;
        this.settings = settings;
    }

    /**
     * Appends the header: receiver and sender swapped from the request, character set and GDT version.
     */
    public GdtExporter appendDefaultExportFields(GdtFile importFile) {
        if (importFile != null && importFile.getContent() != null) {
            GdtFileHelper request = GdtFileHelper.instance(importFile, settings);
            if (request.parseFile()) {
                append("8315", request.getValue("8316"));
                append("8316", request.getValue("8315"));
            }
        }
        append("9206", GdtFileHelper.code9206(GdtFileHelper.charset(settings)));
        return append("9218", "02.10");
    }

    public GdtExporter appendExaminationType(String examinationType) {
        return append(GdtField.FK_8402.getId(), examinationType);
    }

    public GdtExporter appendPatientId(String patientId) {
        return append(GdtField.FK_3000.getId(), patientId);
    }

    public GdtExporter appendManufacturer(String manufacturer) {
        return append("0102", manufacturer);
    }

    /**
     * The address goes with the maker into field 0102 (software responsible), GDT having no field of its own for it.
     */
    public GdtExporter appendManufacturerAddress(String address) {
        return append("0102", address);
    }

    public GdtExporter appendApplicationInformation(String name, String version) {
        return append("0103", name).append("0132", version);
    }

    public GdtExporter appendReportLine(String line) {
        return append("6228", line);
    }

    public GdtExporter appendExaminationDate(LocalDateTime examinationDate) {
        if (examinationDate == null) {
            return this;
        }
        return append("6200", examinationDate.format(GdtFileHelper.DATE))
                .append("6201", examinationDate.format(DateTimeFormatter.ofPattern("HHmmss")));
    }

    /**
     * Appends an archived file: its id, format, description and path (6302 to 6305).
     */
    public GdtExporter appendDocument(String id, String format, String description, String path) {
        return append("6302", id).append("6303", format).append("6304", description).append("6305", path);
    }

    /**
     * Writes the record, with its record type and length, in the settings' encoding, and keeps it as the export
     * file's content.
     */
    public void write(OutputStream outputStream) throws IOException {
        List<String[]> record = new ArrayList<>(fields);
        record.sort(Comparator.comparingInt(f -> rank(f[0])));

        ByteArrayOutputStream head = new ByteArrayOutputStream();
        writeLines(head, "8000", "6310");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] field : record) {
            writeLines(body, field[0], field[1]);
        }
        // the record length counts the whole record, its own line of 14 bytes included
        writeLines(head, "8100", "%05d".formatted(head.size() + 14 + body.size()));
        body.writeTo(head);

        exportFile.setContent(head.toByteArray());
        outputStream.write(exportFile.getContent());
    }

    private GdtExporter append(String fieldId, String value) {
        if (value != null && !value.isEmpty()) {
            fields.add(new String[]{fieldId, value});
        }
        return this;
    }

    /**
     * Writes the field as a line, or as several lines of the same field id if its content is too long for one.
     */
    private void writeLines(ByteArrayOutputStream out, String fieldId, String value) {
        byte[] content = GdtFileHelper.encode(value.replaceAll("[\r\n]+", " "), settings);
        int offset = 0;
        do {
            int length = Math.min(MAX_CONTENT_LENGTH, content.length - offset);
            out.writeBytes("%03d%s".formatted(length + 9, fieldId).getBytes(StandardCharsets.US_ASCII));
            out.write(content, offset, length);
            out.writeBytes(GdtFileHelper.CRLF.getBytes(StandardCharsets.US_ASCII));
            offset += length;
        } while (offset < content.length);
    }

    private static int rank(String fieldId) {
        int rank = FIELD_ORDER.indexOf(fieldId);
        return rank >= 0 ? rank : FIELD_ORDER.indexOf("6302");
    }
}
