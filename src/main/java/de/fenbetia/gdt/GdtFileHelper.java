package de.fenbetia.gdt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads a GDT 2.1 file: one record of lines {@code lll ffff content CR LF}, {@code lll} being the length of the
 * whole line in bytes.
 */
public class GdtFileHelper {

    static final String CRLF = "\r\n";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("ddMMuuuu");
    /** the character sets of field 9206 */
    private static final Map<String, Charset> CHARSETS_9206 = Map.of(
            "1", StandardCharsets.US_ASCII,
            "2", Charset.forName("IBM437"),
            "3", StandardCharsets.ISO_8859_1);

    private final GdtFile gdtFile;
    private final GdtSettings settings;
    private final List<String[]> fields = new ArrayList<>();

    private GdtFileHelper(GdtFile gdtFile, GdtSettings settings) {
        this.gdtFile = gdtFile;
        this.settings = settings;
    }

    /**
     * Reads the raw content of the file named by the given GDT file into it.
     */
    public static void readFile(GdtFile gdtFile) throws IOException {
        gdtFile.setContent(Files.readAllBytes(Path.of(gdtFile.getFullQualifiedFileName())));
    }

    public static GdtFileHelper instance(GdtFile gdtFile, GdtSettings settings) {
        return new GdtFileHelper(gdtFile, settings);
    }

    /**
     * Splits the content into its fields, checking each line's length.
     *
     * @return false, with an error problem added to the file, if the content is no GDT record
     */
    public boolean parseFile() {
        fields.clear();
        byte[] content = gdtFile.getContent();
        if (content == null || content.length == 0) {
            return error("File is empty", null, null);
        }
        int start = 0;
        while (start < content.length) {
            int end = indexOfCrLf(content, start);
            if (end < 0) {
                return error("Line " + (fields.size() + 1) + " does not end with CR LF", null, null);
            }
            String line = decode(content, start, end + 2 - start);
            if (line.length() < 9 || !line.substring(0, 7).chars().allMatch(Character::isDigit)) {
                return error("Line " + (fields.size() + 1) + " is malformed", null, line.trim());
            }
            if (Integer.parseInt(line.substring(0, 3)) != end + 2 - start) {
                return error("Line " + (fields.size() + 1) + " has a wrong length", null, line.trim());
            }
            fields.add(new String[]{line.substring(3, 7), line.substring(7, line.length() - 2)});
            start = end + 2;
        }
        return true;
    }

    /**
     * Checks the parsed record: a request for a new examination (8000 = 6302) with its correct record length (8100)
     * and a patient id (3000).
     */
    public boolean validate() {
        if (fields.isEmpty() || !"8000".equals(fields.get(0)[0]) || !"6302".equals(fields.get(0)[1])) {
            return error("Record type 8000 is not 6302", null, fields.isEmpty() ? null : fields.get(0)[1]);
        }
        String recordLength = getValue("8100");
        if (!isNumber(recordLength, gdtFile.getContent().length)) {
            return error("Record length 8100 does not match the file", null, recordLength);
        }
        String patientId = getValue(GdtField.FK_3000.getId());
        if (patientId == null || patientId.isBlank()) {
            return error("Patient id missing", GdtField.FK_3000, patientId);
        }
        return true;
    }

    /**
     * @return the value of the field's first line, in the field's type, or null if it is missing or can't be read
     */
    @SuppressWarnings("unchecked")
    public <T> T getRecordValueSave(GdtField field) {
        String value = getValue(field.getId());
        if (value == null || value.isBlank()) {
            return null;
        }
        value = value.trim();
        try {
            if (field.getType() == LocalDate.class) {
                return (T) LocalDate.parse(value, DATE);
            } else if (field.getType() == Integer.class) {
                return (T) Integer.valueOf(value);
            } else if (field.getType() == Float.class) {
                return (T) Float.valueOf(value.replace(',', '.'));
            }
            return (T) value;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * @return the content of the first line with the given field id, or null
     */
    String getValue(String fieldId) {
        return fields.stream().filter(f -> f[0].equals(fieldId)).map(f -> f[1]).findFirst().orElse(null);
    }

    /**
     * @return the character set named by the settings' encoding, a Java name or a 9206 code
     */
    static Charset charset(GdtSettings settings) {
        String encoding = settings.getEncoding() == null || settings.getEncoding().isBlank() ? "2" : settings.getEncoding().trim();
        Charset charset = CHARSETS_9206.get(encoding);
        return charset != null ? charset : Charset.forName(encoding);
    }

    /**
     * @return the 9206 code of the character set, or null if GDT has none for it
     */
    static String code9206(Charset charset) {
        return CHARSETS_9206.entrySet().stream().filter(e -> e.getValue().equals(charset)).map(Map.Entry::getKey)
                .findFirst().orElse(null);
    }

    /**
     * Encodes the text, writing the settings' substitution for each character the character set can't hold.
     */
    static byte[] encode(String text, GdtSettings settings) {
        Charset charset = charset(settings);
        var encoder = charset.newEncoder();
        String substitution = settings.getEncodingProblemSubstitution() == null ? "" : settings.getEncodingProblemSubstitution();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        text.codePoints().forEach(cp -> {
            String c = Character.toString(cp);
            out.writeBytes((encoder.canEncode(c) ? c : substitution).getBytes(charset));
        });
        return out.toByteArray();
    }

    private String decode(byte[] bytes, int offset, int length) {
        String substitution = settings.getEncodingProblemSubstitution() == null ? "" : settings.getEncodingProblemSubstitution();
        return new String(bytes, offset, length, charset(settings)).replace("\uFFFD", substitution);
    }

    private static int indexOfCrLf(byte[] content, int from) {
        for (int i = from; i < content.length - 1; i++) {
            if (content[i] == '\r' && content[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }

    private static boolean isNumber(String value, int expected) {
        if (value == null) {
            return false;
        }
        try {
            return Integer.parseInt(value.trim()) == expected;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean error(String message, GdtField field, String value) {
        gdtFile.addProblem(GdtFile.GdtFileProblem.SEVERITY.ERROR, message, field, value);
        return false;
    }
}
