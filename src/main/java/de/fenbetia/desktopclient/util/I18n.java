/*
 * Provides translated UI strings for a single process-wide current locale. Each locale's XLIFF
 * file is loaded from the classpath once and kept in a per-locale cache. The static initializer
 * creates the cache, selects the fallback locale (which loads its translations) and then fills the
 * supported-locale list. switchLanguage moves the current locale only to a listed locale. Lookups
 * through $ map a source text to its target in the current locale's map, fall back to the source
 * text itself, and fill MessageFormat placeholders when arguments are given.
 */
package de.fenbetia.desktopclient.util;

import de.fenbetia.flow.processors.commons.translations.Translatable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class I18n {

    /* ************************************************************ */
    /* Constants */
    /* ************************************************************ */
    private static final Logger LOGGER = LoggerFactory.getLogger(I18n.class);
    /**
     * Classpath folder under the root that holds one XLIFF file per locale, named by its language
     * tag.
     */
    private static final String I18N_PATH = "i18n";
    /**
     * Maps each locale loaded so far to its source-to-target translations; entries are never
     * removed, so a locale whose file failed to load keeps its empty map.
     */
    private static final Map<Locale, Map<String, String>> cache;
    public static final Locale FALLBACK_LOCALE = Locale.of("en", "US");

    /* ************************************************************ */
    /* Static Fields */
    /* ************************************************************ */
    private static volatile Locale currentLocale;
    /**
     * switchLanguage accepts only locales in this list, and its order decides which locale
     * getDefaultLanguage picks when only the language matches.
     */
    public static final List<Locale> availableLanguages;

    /* ************************************************************ */
    /* Static Initializers */
    /* ************************************************************ */
    static {
        // Must be created before setLocale runs below, because setLocale reads and fills the
        // cache.
        cache = new HashMap<>();

        // Loads the fallback translations eagerly, so a current locale and its map exist before
        // any lookup.
        setLocale(FALLBACK_LOCALE);

        availableLanguages = new ArrayList<>();
        availableLanguages.add(Locale.of("cs", "CZ"));
        availableLanguages.add(Locale.of("da", "DK"));
        availableLanguages.add(Locale.of("de", "DE"));
        availableLanguages.add(Locale.of("el", "GR"));
        availableLanguages.add(Locale.of("en", "US"));
        availableLanguages.add(Locale.of("es", "ES"));
        availableLanguages.add(Locale.of("fi", "FI"));
        availableLanguages.add(Locale.of("fr", "FR"));
        availableLanguages.add(Locale.of("hr", "HR"));
        availableLanguages.add(Locale.of("it", "IT"));
        availableLanguages.add(Locale.of("ko", "KR"));
        availableLanguages.add(Locale.of("lt", "LT"));
        availableLanguages.add(Locale.of("nl", "NL"));
        availableLanguages.add(Locale.of("nb", "NO"));
        availableLanguages.add(Locale.of("pl", "PL"));
        availableLanguages.add(Locale.of("pt", "BR"));
        availableLanguages.add(Locale.of("pt", "PT"));
        availableLanguages.add(Locale.of("ro", "RO"));
        availableLanguages.add(Locale.of("sv", "SE"));
        availableLanguages.add(Locale.of("tr", "TR"));
    }

    private I18n() {
    }

    /* ************************************************************ */
    /* Static Methods */
    /* ************************************************************ */

    /**
     * Returns the default language for the application.
     * If the system's locale is one of the available languages, returns that locale.
     * Otherwise, returns the first available language that matches the system's language,
     * or the fallback locale if none matches.
     *
     * @return the default language for the application
     */
    public static Locale getDefaultLanguage() {
        Locale systemLocale = Locale.getDefault();
        if (availableLanguages.contains(systemLocale)) {
            return systemLocale;
        }

        // This second pass matches only the language: de-AT is not listed, so its language "de"
        // yields de-DE, and pt-AO takes the first "pt" entry, pt-BR, ahead of pt-PT.
        String systemLanguage = systemLocale.getLanguage();
        return availableLanguages.stream()
                .filter(locale -> systemLanguage.equals(locale.getLanguage()))
                .findFirst()
                .orElse(FALLBACK_LOCALE);
    }

    /**
     * Returns true only when the current locale actually changed. A null or empty tag, a tag whose
     * locale is not listed (for example "de" without a country) or the current locale's own tag
     * leaves everything as is and returns false.
     */
    public static boolean switchLanguage(String languageTag) {
        Locale locale = currentLocale;

        if (!StringUtils.isEmpty(languageTag)) {
            Locale localeFromTag = Locale.forLanguageTag(languageTag);

            if (availableLanguages.contains(localeFromTag)) {
                locale = localeFromTag;
            }
        }

        boolean changed = false;
        if (!currentLocale.equals(locale)) {
            LOGGER.info("switchLanguage old locale: {}, new locale: {}", currentLocale, locale);
            setLocale(locale);
            changed = true;
        }

        return changed;
    }

    /**
     * A null locale is ignored and the previous one stays; translations are read from disk only on
     * the first switch to a locale.
     */
    private static void setLocale(Locale locale) {
        if (locale == null) {
            return;
        }

        currentLocale = locale;
        if (!cache.containsKey(locale)) {
            cache.put(locale, loadTranslations(locale));
        }
    }

    /**
     * Translate provided message to configured language.
     * If message is not known the original message is returned.
     *
     * @param translatableString message to translate; {@link MessageFormat} patterns such as `{0}` are filled
     *                           with args if any
     * @return message translation or the original message itself if not known
     */
    public static String $(String translatableString, Object... args) {
        // computeIfAbsent covers a current locale that has no cache entry yet, so a lookup never
        // runs against a missing map.
        Map<String, String> translations = cache.computeIfAbsent(currentLocale, I18n::loadTranslations);

        Translatable translatable = Translatable.fromString(translatableString);

        // An unknown key returns the source text unchanged, so a missing translation shows the
        // untranslated text instead of failing.
        String translation = translations.getOrDefault(translatable.source(), translatable.source());

        // Formatting runs only when arguments are given, so without them a "{0}" in the text stays
        // literal. With arguments, MessageFormat rules apply, such as a single quote starting a
        // quoted section.
        if (args != null && args.length > 0) {
            translation = MessageFormat.format(translation, args);
        }

        return translation;
    }

    private static Map<String, String> loadTranslations(Locale locale) {
        Map<String, String> translations = new HashMap<>();
        // For de-DE this resolves to "/i18n/de-DE.xlf"; the leading slash makes the path absolute
        // on the classpath rather than relative to this class's package.
        String xliffFile = "/%s/%s.xlf".formatted(I18N_PATH, locale.toLanguageTag());

        URL url = I18n.class.getResource(xliffFile);
        if (url != null) {
            try (InputStream in = url.openStream()) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references are left unexpanded, and the JAXP secure-processing limits are
                // switched on for this parser.
                factory.setExpandEntityReferences(false);
                factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);

                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(in);
                NodeList units = doc.getElementsByTagName("trans-unit");

                for (int i = 0; i < units.getLength(); i++) {
                    Element unit = (Element) units.item(i);
                    // Only the first source and the first target of each unit are read. Units
                    // without a target are skipped, and a repeated source keeps the target seen
                    // last.
                    Node item = unit.getElementsByTagName("source").item(0);
                    String source = item.getTextContent();
                    NodeList targets = unit.getElementsByTagName("target");
                    if (targets.getLength() > 0) {
                        String target = targets.item(0).getTextContent();
                        translations.put(source, target);
                    }
                }
            } catch (IOException | ParserConfigurationException | SAXException e) {
                LOGGER.error("Error loading translations: ", e);
            }
        } else {
            LOGGER.error("Error loading translations: invalid file: {}", xliffFile);
        }

        return translations;
    }

    public static Locale getCurrentLocale() {
        return currentLocale;
    }
}
