/*
 * Grants access to a ClientConfiguration entity. getPermissions builds one permission set keyed by
 * the entity's simple class name and its id. It declares every field name in
 * ClientConfigurationAccessFields.ALL, gives read and write access on all of them, and allows the
 * entity-level DELETE permission. The nested class holds the field names, including dotted paths
 * into the gdtSettings sub-object. getIdentifier returns the same simple class name used as the
 * entity type in the set.
 */
package de.fenbetia.desktopclient.configuration;

import de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy;
import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.desktopclient.model.access.EntityPermissionSetBuilder;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;

import jakarta.inject.Singleton;

import java.util.List;

/**
 * Policy implementation for {@link ClientConfiguration}.
 */
@Singleton
public class ClientConfigurationEntityPermissionPolicy extends AbstractEntityPermissionPolicy<ClientConfiguration> {

    @Override
    public String getIdentifier() {
        // Yields "ClientConfiguration", which matches the entity type name passed to the builder
        // in getPermissions.
        return ClientConfiguration.class.getSimpleName();
    }

    @Override
    public EntityPermissionSet getPermissions(final ClientConfiguration configuration) {
        // configuration must not be null, because its id is read here. The same ALL list both
        // declares the fields and receives the grants below, so the two always cover the same
        // names.
        EntityPermissionSetBuilder builder = new EntityPermissionSetBuilder(
                ClientConfiguration.class.getSimpleName(), configuration.getId()
        ).withFields(ClientConfigurationAccessFields.ALL);

        // An empty String[0] lets toArray size the result to the list, giving one varargs entry
        // for each of the 19 field names.
        builder.doGrantReadWritePermission(ClientConfigurationAccessFields.ALL.toArray(new String[0]));
        builder.doGrantEntityPermission("DELETE");

        return builder.build();
    }

    /**
     * Field-name constants for permission checks. Nested settings use a "parent.child" path, so
     * GDTSETTINGS_ENABLED is "gdtSettings.enabled".
     */
    public static final class ClientConfigurationAccessFields {

        private ClientConfigurationAccessFields() {
        }

        public static final String INSTALLATIONID = "installationId";
        public static final String IEMCABLEPORTS = "iemCablePorts";
        public static final String BLACKLISTEDPORTS = "blacklistedPorts";
        public static final String DATAPATH = "dataPath";
        public static final String LANGUAGE = "language";
        public static final String LASTFRAMELOCATIONX = "lastFrameLocationX";
        public static final String LASTFRAMELOCATIONY = "lastFrameLocationY";
        public static final String LASTFRAMEWIDTH = "lastFrameWidth";
        public static final String LASTFRAMEHEIGHT = "lastFrameHeight";
        public static final String SORTCONFIGURATION = "sortConfiguration";
        public static final String GDTSETTINGS = "gdtSettings";
        public static final String GDTSETTINGS_ENABLED = GDTSETTINGS + "." + "enabled";
        public static final String GDTSETTINGS_ENCODING = GDTSETTINGS + "." + "encoding";
        public static final String GDTSETTINGS_IMPORT_DIRECTORY = GDTSETTINGS + "." + "importDirectory";
        public static final String GDTSETTINGS_IMPORT_DIRECTORY_POLLING_INTERVAL = GDTSETTINGS + "." + "importDirectoryPollingInterval";
        public static final String GDTSETTINGS_EXPORT_DIRECTORY = GDTSETTINGS + "." + "exportDirectory";
        public static final String GDTSETTINGS_IMPORT_FILE_NAME = GDTSETTINGS + "." + "importFileName";
        public static final String GDTSETTINGS_EXPORT_FILE_NAME = GDTSETTINGS + "." + "exportFileName";
        public static final String GDTSETTINGS_EXCODING_PROBLEM_SUBSTITUTION = GDTSETTINGS + "." + "encodingProblemSubstitution";

        /**
         * Both the parent name "gdtSettings" and each of its dotted children are listed. A
         * constant that is not added here gets no permission from getPermissions. List.of gives an
         * immutable list that rejects null entries.
         */
        public static final List<String> ALL = List.of(
            INSTALLATIONID,
            IEMCABLEPORTS,
            BLACKLISTEDPORTS,
            DATAPATH,
            LANGUAGE,
            LASTFRAMELOCATIONX,
            LASTFRAMELOCATIONY,
            LASTFRAMEWIDTH,
            LASTFRAMEHEIGHT,
            SORTCONFIGURATION,
            GDTSETTINGS,
            GDTSETTINGS_ENABLED,
            GDTSETTINGS_ENCODING,
            GDTSETTINGS_IMPORT_DIRECTORY,
            GDTSETTINGS_IMPORT_DIRECTORY_POLLING_INTERVAL,
            GDTSETTINGS_EXPORT_DIRECTORY,
            GDTSETTINGS_IMPORT_FILE_NAME,
            GDTSETTINGS_EXPORT_FILE_NAME,
            GDTSETTINGS_EXCODING_PROBLEM_SUBSTITUTION
        );
    }
}
