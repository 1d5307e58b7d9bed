/*
 * Builds one EntityPermissionSet through fluent calls that change it in place. withFields adds
 * field entries with no rights, and the grant methods then set rights on fields that already exist
 * by name. They also add READ or WRITE at entity level. build checks that the type and entity id
 * are present and returns the same instance it has been changing, so later builder calls still
 * change a set that has already been returned.
 */
package de.fenbetia.desktopclient.model.access;

import static de.fenbetia.desktopclient.model.access.EntityPermissionSet.Permission.READ;
import static de.fenbetia.desktopclient.model.access.EntityPermissionSet.Permission.WRITE;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class EntityPermissionSetBuilder {

    private final EntityPermissionSet permissionSet;

    public EntityPermissionSetBuilder(String id) {
        this.permissionSet = new EntityPermissionSet(id);
    }

    public EntityPermissionSetBuilder(String entityType, String entityId) {
        this.permissionSet = new EntityPermissionSet(entityType, entityId);
    }

    public EntityPermissionSetBuilder doGrantEntityPermission(String... permissions) {
        // Does not check for duplicates, so granting READ twice stores it twice.
        permissionSet.getEntityPermissions().addAll(List.of(permissions));
        return this;
    }

    public EntityPermissionSetBuilder doGrantReadWritePermission(String... fields) {
        doGrantPermissions(Set.of(READ,  WRITE), fields);
        return this;
    }

    public EntityPermissionSetBuilder doGrantReadPermission(String... fields) {
        doGrantPermissions(Set.of(READ),  fields);
        return this;
    }

    /**
     * Adds each requested right to the entity level at most once, then gives the rights to
     * matching field entries. A field name with no entry from withFields is silently ignored, so
     * withFields must come first.
     */
    private EntityPermissionSetBuilder doGrantPermissions(Set<String> rights, String... fields) {
        if ( !permissionSet.getEntityPermissions().contains(READ) && rights.contains(READ)  ) {
            permissionSet.getEntityPermissions().add(READ);
        }

        if ( !permissionSet.getEntityPermissions().contains(WRITE) && rights.contains(WRITE) ) {
            permissionSet.getEntityPermissions().add(WRITE);
        }

        Arrays.stream(fields).sequential()
                .forEach(field ->
                        permissionSet.getFieldPermissions().stream()
                                .filter(permission -> permission.getName().equals(field))
                                .forEach(fa -> fa.setPermissions(rights))
                );
        return this;
    }

    public EntityPermissionSetBuilder withFields(List<String> fields) {
        // Calls build first, so this throws IllegalStateException if the type or entity id is not
        // set yet.
        var permissionSet = build();
        // Each field starts with an empty rights set, because no rights are passed to the varargs
        // constructor.
        fields.stream().forEach(f -> permissionSet.getFieldPermissions().add(new EntityPermissionSet.FieldPermission(f)));
        return this;
    }

    public EntityPermissionSet build() {
        // Because getId always returns at least "null-null", the real checks are the two below.
        if ( StringUtils.isEmpty(permissionSet.getId()) ) {
            throw new IllegalStateException("id must be set");
        }

        if ( StringUtils.isEmpty(permissionSet.getEntityId()) ) {
            throw new IllegalStateException("entityId must be set");
        }

        if ( StringUtils.isEmpty(permissionSet.getEntityType()) ) {
            throw new IllegalStateException("entityType must be set");
        }

        return permissionSet;
    }
}
