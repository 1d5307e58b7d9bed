/*
 * Builds GDT lines by hand to check two things. GdtFileHelper accepts only a 6302 record whose
 * 8100 field states the record's true length. GdtExporter writes in the settings' encoding,
 * substitutes what that encoding lacks, and puts the answer's length into 8100.
 */
package de.fenbetia.gdt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GdtRecordTest {

    private static String line(String id, String value) {
        // The length prefix counts the whole line: 3 digits, 4 id characters and CRLF add 9 to the
        // value. So line("3000", "4711") is "013", "3000", "4711" and CRLF, 13 characters.
        return "%03d%s%s\r\n".formatted(value.length() + 9, id, value);
    }

    private static boolean valid(String type, int lengthCorrection) {
        String body = line("3000", "4711");
        String head = line("8000", type);
        // The 8100 line is 14 characters (3 + 4 + 5 digits + 2). With a 13-character head and body
        // the stated length is 00040, and lengthCorrection makes it wrong on purpose.
        String record = head + line("8100", "%05d".formatted(head.length() + 14 + body.length() + lengthCorrection)) + body;
        GdtFile file = new GdtFile(Path.of("request.gdt"));
        file.setContent(record.getBytes(StandardCharsets.ISO_8859_1));
        GdtFileHelper helper = GdtFileHelper.instance(file, new GdtSettings());
        return helper.parseFile() && helper.validate();
    }

    @Test
    void onlyARequestForANewExaminationWithItsTrueRecordLengthIsValid() {
        assertTrue(valid("6302", 0));
        assertFalse(valid("6302", 1));
        assertFalse(valid("6310", 0));
    }

    @Test
    void theAnswerIsWrittenInTheSettingsEncodingWithTheSubstitutionForWhatItCannotHold() throws Exception {
        GdtSettings settings = new GdtSettings();
        settings.setEncoding("ISO-8859-1");
        settings.setEncodingProblemSubstitution("_");
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        new GdtExporter(new GdtFile(), settings).appendDefaultExportFields(null).appendReportLine("Grüße € Ω").write(out);

        String answer = out.toString(StandardCharsets.ISO_8859_1);
        assertTrue(answer.contains(line("9206", "3")), answer);
        // € and Ω lie outside ISO-8859-1 and become "_", while ü and ß are kept.
        assertTrue(answer.contains(line("6228", "Grüße _ _")), answer);
        // This reads the five digits after the 8100 id. In ISO-8859-1 one character is one byte,
        // so the string's length is the byte count.
        assertEquals(answer.length(), Integer.parseInt(answer.substring(answer.indexOf("8100") + 4, answer.indexOf("8100") + 9)));
    }
}
