// Stand-in for install4j's com.install4j.api.update.UpdateChecker (see README).
//
// Update descriptor (read from a URL: a file: URL or a server on this machine), in the stand-in's own format:
//   <updateDescriptor>
//     <entry newVersion="1.2.0" archive="false" singleBundle="false" fileName="flow_1_2_0.exe" signature="..."
//            latestCriticalUpdate="42">
//       <comment>What the update brings</comment>
//     </entry>
//   </updateDescriptor>
// newVersion, archive and singleBundle are the entry's own attributes; any other attribute is an additional one.
// fileName names the update's file, relative to the descriptor's URL: ApplicationLauncher's downloader fetches it.
//
// The installed version is read from i4jparams.conf in the installation directory (InstallerUtil), in the
// stand-in's own plain format: a Java properties file with the key "version", e.g. "version=1.1.0".
package com.install4j.api.update;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.runtime.installer.helper.InstallerUtil;
import com.install4j.runtime.launcher.integration.AutomaticUpdate;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class UpdateChecker {
    private static volatile URI updateFile;

    private UpdateChecker() {
    }

    /**
     * The mode is ignored here and no dialog is ever shown, so UserCanceledException is never
     * thrown; install4j uses the mode for its proxy and login dialogs.
     */
    public static UpdateDescriptor getUpdateDescriptor(String url, ApplicationDisplayMode mode)
            throws UserCanceledException, IOException {
        updateFile = null;
        final List<UpdateDescriptorEntry> entries = new ArrayList<>();
        try (InputStream in = URI.create(url).toURL().openStream()) {
            final var entryElements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("entry");
            for (int i = 0; i < entryElements.getLength(); i++) {
                final var element = (Element) entryElements.item(i);
                final var additionalAttributes = new HashMap<String, String>();
                for (int a = 0; a < element.getAttributes().getLength(); a++) {
                    final var attribute = element.getAttributes().item(a);
                    additionalAttributes.put(attribute.getNodeName(), attribute.getNodeValue());
                }
                final var comments = element.getElementsByTagName("comment");
                entries.add(new UpdateDescriptorEntry(
                        additionalAttributes.remove("newVersion"),
                        Boolean.parseBoolean(additionalAttributes.remove("archive")),
                        Boolean.parseBoolean(additionalAttributes.remove("singleBundle")),
                        comments.getLength() > 0 ? comments.item(0).getTextContent().strip() : "",
                        additionalAttributes));
            }
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Invalid update descriptor at " + url, e);
        }
        final var descriptor = new UpdateDescriptor(entries, installedVersion());
        final var entry = descriptor.getPossibleUpdateEntry();
        final var fileName = entry == null ? null : entry.getAdditionalAttribute("fileName", null);
        updateFile = fileName == null ? null : URI.create(url).resolve(fileName);
        return descriptor;
    }

    /** The file of the update entry that the last descriptor read offers, or null (the stand-in's own). */
    public static URI getUpdateFile() {
        return updateFile;
    }

    /** Whether a downloaded update waits in the update folder. */
    public static boolean isUpdateScheduled() {
        final var waiting = AutomaticUpdate.getUpdateDir().list();
        return waiting != null && waiting.length > 0;
    }

    /**
     * Runs the update that waits in the update folder. No installer exists here to run it, so nothing happens
     * (Flow calls it only once the update's signature is valid).
     */
    public static void executeScheduledUpdate(List<String> arguments, boolean waitForExit, ApplicationLauncher.Callback callback) {
    }

    private static String installedVersion() throws IOException {
        final var params = InstallerUtil.getInstallerFile("i4jparams.conf");
        if (!params.exists()) {
            return null;
        }
        final var properties = new Properties();
        try (var reader = new FileReader(params, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties.getProperty("version");
    }
}
